/*
 * Plain bean with a version string and a channel string, both null until set.
 */
package com.alnonia.mobiledissector.entity;

/**
 * The app: its version and distribution channel.
 */
public class AppInfo {

	private String appVersion;
	private String channel;

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

}

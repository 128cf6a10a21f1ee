/*
 * Pairs a tab title with a channel id, both Strings stored and returned unchanged; either stays
 * null until its setter runs.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoLiveRightTabInfo implements Serializable {

	private String tabTitle;
	private String channelId;

	public String getChannelId() {
		return channelId;
	}

	public String getTabTitle() {
		return tabTitle;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}
}

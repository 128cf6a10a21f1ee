/*
 * Holds a channel id and two boolean flags, both of which start false. Because the setters drop
 * the is prefix, bean-style tools see the properties as collect and listenerTv.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoLiveTabInfo implements Serializable {

	private String channelId;
	private boolean isCollect;
	private boolean isListenerTv;

	public String getChannelId() {
		return channelId;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public boolean isListenerTv() {
		return isListenerTv;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setCollect(boolean collect) {
		isCollect = collect;
	}

	public void setListenerTv(boolean listenerTv) {
		isListenerTv = listenerTv;
	}
}

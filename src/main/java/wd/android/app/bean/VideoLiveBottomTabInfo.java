/*
 * Repeats the channel id, p2pUrl and visibility flag of VideoLiveBottomInfo and adds a title and a
 * date string; the two classes share no common type.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoLiveBottomTabInfo implements Serializable {

	private String title;
	/**
	 * Plain text; no date format is parsed or checked here.
	 */
	private String date;
	private String p2pUrl;
	private String channelId;

	/**
	 * Stays false until setHuiKanVisible(true) is called.
	 */
	private boolean isHuiKanVisible;

	public String getChannelId() {
		return channelId;
	}

	public String getDate() {
		return date;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public String getTitle() {
		return title;
	}

	public boolean isHuiKanVisible() {
		return isHuiKanVisible;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHuiKanVisible(boolean huiKanVisible) {
		isHuiKanVisible = huiKanVisible;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

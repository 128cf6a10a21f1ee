/*
 * Holds one live entry's subtitle, id, count flag, address, date and state, all as Strings.
 * Nothing here parses the date or the state, so callers compare or convert them as text.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoHuDongTabInfo implements Serializable {
	private String covertitle;// 副标题
	private String liveId;// id
	/**
	 * A String rather than a boolean, so what counts as set depends on how callers read the text.
	 */
	private String countFlag;
	private String liveUrl;
	private String liveDate;
	private String liveState;

	public String getCountFlag() {
		return countFlag;
	}

	public String getCovertitle() {
		return covertitle;
	}

	public String getLiveDate() {
		return liveDate;
	}

	public String getLiveId() {
		return liveId;
	}

	public String getLiveState() {
		return liveState;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public void setCountFlag(String countFlag) {
		this.countFlag = countFlag;
	}

	public void setCovertitle(String covertitle) {
		this.covertitle = covertitle;
	}

	public void setLiveDate(String liveDate) {
		this.liveDate = liveDate;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setLiveState(String liveState) {
		this.liveState = liveState;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}
}

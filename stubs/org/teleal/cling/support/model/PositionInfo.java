// Stand-in for Cling support's AVTransport position info: track length and elapsed time as UPnP time strings.
package org.teleal.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

public class PositionInfo {
	private final String trackDuration;
	private String relTime;

	public PositionInfo(String trackDuration, String relTime) {
		this.trackDuration = trackDuration;
		this.relTime = relTime;
	}

	public String getTrackDuration() {
		return trackDuration;
	}

	public String getRelTime() {
		return relTime;
	}

	public void setRelTime(String relTime) {
		this.relTime = relTime;
	}

	public long getTrackDurationSeconds() {
		return ModelUtil.fromTimeString(trackDuration);
	}

	public long getTrackElapsedSeconds() {
		return ModelUtil.fromTimeString(relTime);
	}
}

/*
 * A plain holder for one programme of a channel's time-shift schedule, with paired getters and
 * setters and no logic.
 */
package cn.solnemex.activity.live.timeshift;

import cn.solnemex.beans.BaseBean;

/**
 * A programme of the time-shift EPG: start and end in seconds, title, shown time, length and day.
 */
public class ChannelEPGBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here ties startTime, endTime and duration together: duration is stored on its own
	 * rather than derived, and the order of start and end is never checked.
	 */
	private long startTime;
	private long endTime;
	private String titile;
	private String showTime;
	private long duration;
	private String date;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getTitile() {
		return titile;
	}

	public void setTitile(String titile) {
		this.titile = titile;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}

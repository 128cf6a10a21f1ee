/*
 * Serializable holder of one time-shift segment: the t, st and et strings, the segment's duration
 * and the time text shown for it, all kept as strings with no parsing or checks.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class TimeShiftInfo implements Serializable{

	private String t;
	private String st;
	private String et;
	private String duration;//此片段时长
	private String showTime;//显示的时间
	
	public String getT() {
		return t;
	}
	public void setT(String t) {
		this.t = t;
	}
	public String getSt() {
		return st;
	}
	public void setSt(String st) {
		this.st = st;
	}
	public String getEt() {
		return et;
	}
	public void setEt(String et) {
		this.et = et;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	
}

/*
 * Carries one ad's address, click target, duration, type and countdown as Serializable data with
 * plain accessors.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {
	private String url;//广告URL
	private String click;//点击事件
	/**
	 * Kept as text, unlike countDownTime, so arithmetic on it needs parsing first.
	 */
	private String duration;
	private String type;
	private int countDownTime;//倒计时

    public String getClick() {
		return click;
	}

	/**
	 * Returns 0 when never set, because the field is a primitive int and not an object.
	 */
	public int getCountDownTime() {
		return countDownTime;
	}

	public String getDuration() {
		return duration;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public void setCountDownTime(int countDownTime) {
		this.countDownTime = countDownTime;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	

}

/*
 * Wraps one chat response: an int code, a message, a long time value and a VideoChatDataInfo
 * payload, each stored and returned as given.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoChatData implements Serializable {
	private int code;
	private String msg;
	private long time;
	/**
	 * Null until setData is called, so callers must check it before reading the content list.
	 */
	private VideoChatDataInfo data;

	public int getCode() {
		return code;
	}

	public VideoChatDataInfo getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public long getTime() {
		return time;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(VideoChatDataInfo data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTime(long time) {
		this.time = time;
	}
}

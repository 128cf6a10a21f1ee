/*
 * Pairs a comment's message text with a VideoChatGuestDataInfo object. Both start null and are set
 * only through the setters. Because the class is Serializable, an instance can be written out only
 * if the guest data object is serializable too.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class CommentInfo implements Serializable {

	private String message;
	private VideoChatGuestDataInfo videoChatGuestDataInfo;

	public String getMessage() {
		return message;
	}

	public VideoChatGuestDataInfo getVideoChatGuestDataInfo() {
		return videoChatGuestDataInfo;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setVideoChatGuestDataInfo(
			VideoChatGuestDataInfo videoChatGuestDataInfo) {
		this.videoChatGuestDataInfo = videoChatGuestDataInfo;
	}

}

/*
 * Describes one channel entry of a LiveStrategy as Serializable strings. It adds one derived view
 * that splits the bitrate text into separate values.
 */
package wd.android.app.player.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LSChannelInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String audio;
	private String bitrate;
	private String channel;
	private String lb;
	private String Priority;
	private String video_type;

	public String getAudio() {
		return audio;
	}

	public String getBitrate() {
		return bitrate;
	}

	/**
	 * The pipe is escaped because split takes a regex. For example "450|850|1200" gives three
	 * elements, "450|" gives only "450" since trailing empty pieces are dropped, and a null or
	 * empty bitrate returns null rather than an empty array.
	 */
	public String[] getBitrate_zhArray() {
		if (!TextUtils.isEmpty(bitrate)) {
			String[] bandwidth_array = bitrate.split("\\|");
			return bandwidth_array;
		} else {
			return null;
		}

	}

	public String getChannel() {
		return channel;
	}

	public String getLb() {
		return lb;
	}

	public String getPriority() {
		return Priority;
	}

	public String getVideo_type() {
		return video_type;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	/**
	 * The field is spelled Priority with a capital P, so it differs from the parameter and needs
	 * no this.
	 */
	public void setPriority(String priority) {
		Priority = priority;
	}

	public void setVideo_type(String video_type) {
		this.video_type = video_type;
	}

}

/*
 * Holds a live video's image, image size, rate, title, type and play address, all as Strings, set
 * and read without checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoHuDongTopInfo implements Serializable {

	/**
	 * Height and width are Strings, so they must be parsed before any size arithmetic.
	 * Integer.parseInt throws on null or non-numeric text.
	 */
	private String height;// 视频图片高度
	private String liveImage;// 视频图
	private String liveRate;// 清晰度(多码率)
	private String liveTitle;// 视频标题
	private String width;// 视频图片宽度
	private String liveType;// 直播类型
	private String liveUrl;// 视频播放地址

	public String getHeight() {
		return height;
	}

	public String getLiveImage() {
		return liveImage;
	}

	public String getLiveRate() {
		return liveRate;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public String getWidth() {
		return width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setLiveImage(String liveImage) {
		this.liveImage = liveImage;
	}

	public void setLiveRate(String liveRate) {
		this.liveRate = liveRate;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}

/*
 * Holds one selectable video entry as sixteen String attributes plus a check flag. Each value has
 * a plain getter and setter that store or return it unchanged, with no validation or conversion.
 * Because every attribute is text, counts, dates and lengths keep whatever form they were set in,
 * and callers must parse them.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping any field changes that value, and instances serialized before the change
 * then fail to deserialize with InvalidClassException.
 */
public class VsetSelectorItemInfo implements Serializable {
	private String brief;
	/**
	 * commentNum and num are text rather than numbers: a value such as "12" must be parsed by the
	 * caller, and each reads null until set.
	 */
	private String commentNum;
	private String num;
	private String pubDate;
	private String templateType;
	private String videoFocusDate;
	private String videoID;
	private String videoImage;
	private String videoLength;
	private String videoPageId;
	private String videoPlayID;
	private String videoSource;
	private String videoTag;
	private String videoTitle;
	private String videoType;
	private String videoUrl;
	
	/**
	 * This is the only non-String state and starts false on every new instance. It is read through
	 * isCheck() and written through setCheck(), so bean-style introspection sees a property named
	 * check.
	 */
	private boolean isCheck;

	public String getBrief() {
		return brief;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public String getNum() {
		return num;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getTemplateType() {
		return templateType;
	}

	public String getVideoFocusDate() {
		return videoFocusDate;
	}

	public String getVideoID() {
		return videoID;
	}

	public String getVideoImage() {
		return videoImage;
	}

	public String getVideoLength() {
		return videoLength;
	}

	public String getVideoPageId() {
		return videoPageId;
	}

	public String getVideoPlayID() {
		return videoPlayID;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public String getVideoTag() {
		return videoTag;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getVideoType() {
		return videoType;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public void setVideoFocusDate(String videoFocusDate) {
		this.videoFocusDate = videoFocusDate;
	}

	public void setVideoID(String videoID) {
		this.videoID = videoID;
	}

	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}

	public void setVideoLength(String videoLength) {
		this.videoLength = videoLength;
	}

	public void setVideoPageId(String videoPageId) {
		this.videoPageId = videoPageId;
	}

	public void setVideoPlayID(String videoPlayID) {
		this.videoPlayID = videoPlayID;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}

	public void setVideoTag(String videoTag) {
		this.videoTag = videoTag;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}

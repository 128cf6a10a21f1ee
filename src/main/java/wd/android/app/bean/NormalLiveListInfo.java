/*
 * Holds one live channel entry: text and image fields, several stream and share addresses, an id,
 * type strings and an order. It also holds a nested LiveGridListInfo and a SecondRequestStatus.
 * Every field is set and read through a plain accessor. The class implements Serializable, so
 * writing an instance with Java serialization throws NotSerializableException if either nested
 * object is non-null and not itself serializable.
 */
package wd.android.app.bean;

import java.io.Serializable;

import wd.android.app.global.SecondRequestStatus;

public class NormalLiveListInfo implements Serializable {
	private String title;// 标题
	private String channelImg;// 频道图片
	private String channelBigImg;// 大图频道图片
	private String p2pUrl;// p2pUrl
	private String audioUrl;
	private String channelId;
	private String interactType;
	private String channelType;
	private String multiChannelUrl;
	private String shareUrl;// 分享链接
	/**
	 * order is a String, so sorting by it compares text: "10" sorts before "9" unless the value is
	 * parsed first.
	 */
	private String order;

	/**
	 * The two nested objects are held only by reference; setting one here does not change any of
	 * the string fields.
	 */
	private LiveGridListInfo liveGridListInfo;

	private SecondRequestStatus secondRequestStatus;

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getChannelBigImg() {
		return channelBigImg;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelImg() {
		return channelImg;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getInteractType() {
		return interactType;
	}

	public LiveGridListInfo getLiveGridListInfo() {
		return liveGridListInfo;
	}

	public String getMultiChannelUrl() {
		return multiChannelUrl;
	}

	public String getOrder() {
		return order;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public SecondRequestStatus getSecondRequestStatus() {
		return secondRequestStatus;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setChannelBigImg(String channelBigImg) {
		this.channelBigImg = channelBigImg;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelImg(String channelImg) {
		this.channelImg = channelImg;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setInteractType(String interactType) {
		this.interactType = interactType;
	}

	public void setLiveGridListInfo(LiveGridListInfo liveGridListInfo) {
		this.liveGridListInfo = liveGridListInfo;
	}

	public void setMultiChannelUrl(String multiChannelUrl) {
		this.multiChannelUrl = multiChannelUrl;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public void setSecondRequestStatus(
			SecondRequestStatus secondRequestStatus) {
		this.secondRequestStatus = secondRequestStatus;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Prints every string field in quotes, a null one as 'null'. liveGridListInfo and
	 * secondRequestStatus are left out, so two entries that differ only in those print the same.
	 */
	@Override
	public String toString() {
		return "NormalLiveListInfo{" + "title='" + title + '\''
				+ ", channelImg='" + channelImg + '\'' + ", channelBigImg='"
				+ channelBigImg + '\'' + ", p2pUrl='" + p2pUrl + '\''
				+ ", audioUrl='" + audioUrl + '\'' + ", channelId='"
				+ channelId + '\'' + ", interactType='" + interactType + '\''
				+ ", channelType='" + channelType + '\''
				+ ", multiChannelUrl='" + multiChannelUrl + '\''
				+ ", shareUrl='" + shareUrl + '\'' + ", order='" + order + '\''
				+ '}';
	}
}

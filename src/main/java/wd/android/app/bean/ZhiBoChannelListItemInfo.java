/*
 * Describes one channel entry as twenty-four String attributes, each stored and returned unchanged
 * by its getter and setter. Fields mix package and private access: the package-access ones can
 * also be written directly by classes in wd.android.app.bean, while the private ones, including
 * the one-letter fields, change only through their accessors. toString prints fifteen of the
 * fields and leaves out the other nine.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared. ZhiBoChannlsInfo and ZhiBoChannelListItem hold lists of this
 * type, so a field change that alters the derived value also breaks deserialization of those
 * containers' earlier serialized instances.
 */
public class ZhiBoChannelListItemInfo implements Serializable {
	String audioUrl;
	String autoImg;
	String bigImgUrl;
	private String c;

	String channelId;
	String channelImg;
	String channelType;
	private String d;

	private String e;
	String imgUrl;
	String initial;
	/**
	 * inte, ints and interactType are three independent fields with separate accessors. Setting
	 * any one of them leaves the others unchanged.
	 */
	private String inte;

	String interactType;
	private String ints;
	String isShow;

	/**
	 * liveImgUrl is kept apart from imgUrl, bigImgUrl and channelImg, and no setter updates more
	 * than its own field.
	 */
	private String liveImgUrl;
	String multiChannelUrl;
	private String n;
	String order;
	String p2pUrl;
	private String s;

	String shareUrl;
	private String t;

	String title;

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getAutoImg() {
		return autoImg;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getC() {
		return c;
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

	public String getD() {
		return d;
	}

	public String getE() {
		return e;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getInitial() {
		return initial;
	}

	public String getInte() {
		return inte;
	}

	public String getInteractType() {
		return interactType;
	}

	public String getInts() {
		return ints;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getLiveImgUrl() {
		return liveImgUrl;
	}

	public String getMultiChannelUrl() {
		return multiChannelUrl;
	}

	public String getN() {
		return n;
	}

	public String getOrder() {
		return order;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public String getS() {
		return s;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getT() {
		return t;
	}

	public String getTitle() {
		return title;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setAutoImg(String autoImg) {
		this.autoImg = autoImg;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setC(String c) {
		this.c = c;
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

	public void setD(String d) {
		this.d = d;
	}

	public void setE(String e) {
		this.e = e;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public void setInte(String inte) {
		this.inte = inte;
	}

	public void setInteractType(String interactType) {
		this.interactType = interactType;
	}

	public void setInts(String ints) {
		this.ints = ints;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setLiveImgUrl(String liveImgUrl) {
		this.liveImgUrl = liveImgUrl;
	}

	public void setMultiChannelUrl(String multiChannelUrl) {
		this.multiChannelUrl = multiChannelUrl;
	}

	public void setN(String n) {
		this.n = n;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public void setS(String s) {
		this.s = s;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setT(String t) {
		this.t = t;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Only fifteen fields appear: c, d, e, inte, ints, liveImgUrl, n, s and t are omitted, so
		// two instances that differ only in those fields print identically. Unset fields print as
		// 'null', so a fresh instance begins with channelImg='null'.
		return "ZhiBoChannelListItemInfo{" + "channelImg='" + channelImg + '\'' + ", bigImgUrl='" + bigImgUrl + '\''
				+ ", imgUrl='" + imgUrl + '\'' + ", title='" + title + '\'' + ", initial='" + initial + '\''
				+ ", channelId='" + channelId + '\'' + ", p2pUrl='" + p2pUrl + '\'' + ", audioUrl='" + audioUrl + '\''
				+ ", interactType='" + interactType + '\'' + ", shareUrl='" + shareUrl + '\'' + ", autoImg='" + autoImg
				+ '\'' + ", isShow='" + isShow + '\'' + ", channelType='" + channelType + '\'' + ", multiChannelUrl='"
				+ multiChannelUrl + '\'' + ", order='" + order + '\'' + '}';
	}
}

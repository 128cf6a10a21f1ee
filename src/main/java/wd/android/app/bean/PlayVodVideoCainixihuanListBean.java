/*
 * Holds one entry of a PlayVodVideoCainixihuanBean list: video and set ids, image and page
 * addresses, channel, text and type fields. Every field is a String with plain accessors and
 * starts as null. The fields are package-private, so code in wd.android.app.bean can also read
 * them without the getters.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class PlayVodVideoCainixihuanListBean implements Serializable{
	String axy;
	String bigImgUrl;
	String brief;
	String channelId;
	String channelname;
	String imgUrl;
	String listUrl;
	/**
	 * order is text, not a number, so "10" sorts before "2" unless it is parsed first.
	 */
	String order;
	String title;
	String url;
	/**
	 * vid, vsetId and vsetCid are independent strings; nothing in this class checks that they
	 * belong together.
	 */
	String vid;
	String vsetCid;
	String vsetId;
	String vtype;

	public String getAxy() {
		return axy;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getBrief() {
		return brief;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelname() {
		return channelname;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getListUrl() {
		return listUrl;
	}

	public String getOrder() {
		return order;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVid() {
		return vid;
	}

	public String getVsetCid() {
		return vsetCid;
	}

	public String getVsetId() {
		return vsetId;
	}

	public String getVtype() {
		return vtype;
	}

	public void setAxy(String axy) {
		this.axy = axy;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelname(String channelname) {
		this.channelname = channelname;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVsetCid(String vsetCid) {
		this.vsetCid = vsetCid;
	}

	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

}

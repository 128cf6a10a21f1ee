/*
 * Holds one video set's id, title, order, image link and share link as Strings. It matches
 * VideoBean except that its id field is vsetId instead of pid. The fields are package-private, so
 * code in the same package can bypass the accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoSetBean implements Serializable {
	String vsetId;
	String title;
	/**
	 * Stored as text, so comparing two orders compares strings unless they are parsed first.
	 */
	String order;
	String imgUrl;
	String shareUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getOrder() {
		return order;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getVsetId() {
		return vsetId;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}
}

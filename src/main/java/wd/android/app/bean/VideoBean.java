/*
 * Holds five String values about one video (pid, title, order, imgUrl, shareUrl), each set and
 * returned unchanged by plain accessors with no checks, so any may be null. Because the fields are
 * package-private, other classes in this package can also read or write them directly.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoBean implements Serializable{

	String pid;
	String title;
	/**
	 * Stored as a String, not a number; nothing here parses or checks it.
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
	public String getPid() {
		return pid;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}

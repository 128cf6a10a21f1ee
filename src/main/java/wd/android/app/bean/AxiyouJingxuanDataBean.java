/*
 * Holds one album entry's details as strings, each with a plain getter and setter and no checks or
 * conversions; it carries the values but does nothing with them.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Every field is a String, and String is serializable, so default serialization of an instance
 * succeeds.
 */
public class AxiyouJingxuanDataBean implements Serializable {
	/**
	 * Fields have package access, so code in wd.android.app.bean can read and write them without
	 * the accessors.
	 */
	String albumid;
	String albumtype;
	String categoryid;
	String categoryname;
	/**
	 * commentcount, favcount, playcount and videocount are strings, not numbers; callers wanting
	 * arithmetic must parse them, and Integer.parseInt throws NumberFormatException on null or
	 * non-numeric text.
	 */
	String commentcount;
	/**
	 * Stored as text rather than a boolean; no method here interprets its value.
	 */
	String commentdenied;
	/**
	 * createtime and lastupdatedtime are unparsed strings with no format enforced here, so
	 * ordering them as text may not match time order.
	 */
	String createtime;
	String description;
	String favcount;
	/**
	 * headpic and imgurl are kept exactly as given; nothing checks that they are valid URLs.
	 */
	String headpic;
	String imgurl;
	String lastupdatedtime;
	String name;
	String playcount;
	/**
	 * tags is one string; any splitting into separate tags happens outside this class.
	 */
	String tags;
	String userid;
	String username;
	String videocount;
	
	/**
	 * Each getter returns null for a field that was never set.
	 */
	public String getAlbumid() {
		return albumid;
	}
	public String getAlbumtype() {
		return albumtype;
	}
	public String getCategoryid() {
		return categoryid;
	}
	public String getCategoryname() {
		return categoryname;
	}
	public String getCommentcount() {
		return commentcount;
	}
	public String getCommentdenied() {
		return commentdenied;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDescription() {
		return description;
	}
	public String getFavcount() {
		return favcount;
	}
	public String getHeadpic() {
		return headpic;
	}
	public String getImgurl() {
		return imgurl;
	}
	public String getLastupdatedtime() {
		return lastupdatedtime;
	}
	public String getName() {
		return name;
	}
	public String getPlaycount() {
		return playcount;
	}
	public String getTags() {
		return tags;
	}
	public String getUserid() {
		return userid;
	}
	public String getUsername() {
		return username;
	}
	public String getVideocount() {
		return videocount;
	}
	public void setAlbumid(String albumid) {
		this.albumid = albumid;
	}
	public void setAlbumtype(String albumtype) {
		this.albumtype = albumtype;
	}
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}
	public void setCommentdenied(String commentdenied) {
		this.commentdenied = commentdenied;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setFavcount(String favcount) {
		this.favcount = favcount;
	}
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setLastupdatedtime(String lastupdatedtime) {
		this.lastupdatedtime = lastupdatedtime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPlaycount(String playcount) {
		this.playcount = playcount;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setVideocount(String videocount) {
		this.videocount = videocount;
	}
}

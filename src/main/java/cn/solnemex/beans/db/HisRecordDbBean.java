/*
 * A plain holder for one play-history entry: its identifiers, titles, image, addresses and a time
 * value, each with a getter and setter and no logic.
 */
package cn.solnemex.beans.db;

import cn.solnemex.beans.BaseBean;

/**
 * A row of the on-demand play history.
 */
public class HisRecordDbBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String pid;
	private String title;
	private String videoTitle;
	private String img;
	/**
	 * time and category are ints here, while VodCollectBean keeps category as a String, so moving
	 * a category between the two needs a conversion.
	 */
	private int time;
	private int category;
	private String cid;
	private String columnSo;
	private String hotUrl;
	private String listUrl;
	private String vsetPageid;
	private String vsetType;
	/**
	 * Beyond the fields VodCollectBean also has, this row carries pid, videoTitle and time.
	 */
	private String vsetid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getColumnSo() {
		return columnSo;
	}

	public void setColumnSo(String columnSo) {
		this.columnSo = columnSo;
	}

	public String getHotUrl() {
		return hotUrl;
	}

	public void setHotUrl(String hotUrl) {
		this.hotUrl = hotUrl;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getVsetPageid() {
		return vsetPageid;
	}

	public void setVsetPageid(String vsetPageid) {
		this.vsetPageid = vsetPageid;
	}

	public String getVsetType() {
		return vsetType;
	}

	public void setVsetType(String vsetType) {
		this.vsetType = vsetType;
	}

	public String getVsetid() {
		return vsetid;
	}

	public void setVsetid(String vsetid) {
		this.vsetid = vsetid;
	}
}

/*
 * A plain holder for one favourite video set, with getters and setters and no logic; its fields
 * are those of HisRecordDbBean minus pid, videoTitle and time.
 */
package cn.solnemex.beans.db;

import cn.solnemex.beans.BaseBean;

/**
 * A favourite video set.
 */
public class VodCollectBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here checks vsetid for emptiness or duplicates.
	 */
	private String vsetid;
	private String title;
	private String img;
	/**
	 * Stored as a String here; HisRecordDbBean holds the same field as an int.
	 */
	private String category;
	private String cid;
	private String columnSo;
	private String hotUrl;
	private String listUrl;
	private String vsetPageid;
	private String vsetType;

	public String getVsetid() {
		return vsetid;
	}

	public void setVsetid(String vsetid) {
		this.vsetid = vsetid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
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
}

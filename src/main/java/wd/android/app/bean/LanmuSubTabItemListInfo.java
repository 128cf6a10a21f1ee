/*
 * Holds one LanmuSubTabItemListInfo entry as five strings: title, order, stype, listUrl and
 * temporaryDataId, each with a plain getter and setter.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuSubTabItemListInfo implements Serializable {

	/**
	 * listUrl is stored as given, and nothing here checks that it is well formed or non-empty.
	 */
	private String listUrl;
	private String order;
	private String stype;
	private String temporaryDataId;
	private String title;
	public String getListUrl() {
		return listUrl;
	}
	public String getOrder() {
		return order;
	}
	public String getStype() {
		return stype;
	}
	public String getTemporaryDataId() {
		return temporaryDataId;
	}
	public String getTitle() {
		return title;
	}
	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setStype(String stype) {
		this.stype = stype;
	}
	public void setTemporaryDataId(String temporaryDataId) {
		this.temporaryDataId = temporaryDataId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * Describes one group: a title, order, stype and type strings, and a list of
 * LanmuSubTabItemListInfo entries, all read and written through plain accessors with no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LanmuSubTabDataInfo implements Serializable {

	private List<LanmuSubTabItemListInfo> items;
	/**
	 * order is text, so comparing two values as strings ranks 10 before 9.
	 */
	private String order;
	private String stype;
	private String title;
	private String type;
	public List<LanmuSubTabItemListInfo> getItems() {
		return items;
	}
	public String getOrder() {
		return order;
	}
	public String getStype() {
		return stype;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setItems(List<LanmuSubTabItemListInfo> items) {
		this.items = items;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setStype(String stype) {
		this.stype = stype;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
}

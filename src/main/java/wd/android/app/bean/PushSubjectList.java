/*
 * Holds one category entry of a PushSubject: ids, several image and list addresses, a font colour,
 * a sign, a title and an int order, all set and read through plain accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class PushSubjectList implements Serializable {
	String adid;
	String bigImgUrl;
	String category;
	String cid;
	String clickImgUrl;
	String fontcolor;
	String imgUrl;
	String listUrl;
	/**
	 * order is the only int field, so it reads 0 when never set, while the string fields read
	 * null.
	 */
	int order;
	String sign;
	String title;

	public String getAdid() {
		return adid;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getCategory() {
		return category;
	}

	public String getCid() {
		return cid;
	}

	public String getClickImgUrl() {
		return clickImgUrl;
	}

	public String getFontcolor() {
		return fontcolor;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getListUrl() {
		return listUrl;
	}

	public int getOrder() {
		return order;
	}

	public String getSign() {
		return sign;
	}

	public String getTitle() {
		return title;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setClickImgUrl(String clickImgUrl) {
		this.clickImgUrl = clickImgUrl;
	}

	public void setFontcolor(String fontcolor) {
		this.fontcolor = fontcolor;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Quotes every field except category, including the int order: order 3 prints as order='3'. A
	 * null string prints as 'null' inside its quotes, while a null category prints as bare null.
	 */
	@Override
	public String toString() {
		return "PushSubjectList{" + "adid='" + adid + '\'' + ", bigImgUrl='"
				+ bigImgUrl + '\'' + ", category=" + category + ", cid='" + cid
				+ '\'' + ", clickImgUrl='" + clickImgUrl + '\''
				+ ", fontcolor='" + fontcolor + '\'' + ", imgUrl='" + imgUrl
				+ '\'' + ", listUrl='" + listUrl + '\'' + ", order='" + order
				+ '\'' + ", sign='" + sign + '\'' + ", title='" + title + '\''
				+ '}';
	}
}

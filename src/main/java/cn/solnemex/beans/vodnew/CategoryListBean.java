/*
 * One category tab of the recommend page, built by VodNewIndexBean through fromJson from one
 * element of the categoryList array.
 */
package cn.solnemex.beans.vodnew;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A category tab of the recommend page.
 */
public class CategoryListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String adid;
	private String category;
	private String cid;
	private String listUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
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

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	/**
	 * Package-private, so only the vodnew parsers call it. It reads every key with optString, so
	 * it never throws and a missing key leaves that field as an empty string. An element like
	 * {"title":"News"} gives a bean whose four other fields are empty.
	 */
	static CategoryListBean fromJson(JSONObject o) {
		CategoryListBean bean = new CategoryListBean();
		bean.setTitle(o.optString("title"));
		bean.setAdid(o.optString("adid"));
		bean.setCategory(o.optString("category"));
		bean.setCid(o.optString("cid"));
		bean.setListUrl(o.optString("listUrl"));
		return bean;
	}
}

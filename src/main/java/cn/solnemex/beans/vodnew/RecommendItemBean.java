/*
 * One section of the recommend page, built by VodNewIndexBean from one element of its itemList. It
 * holds only the section's title, its type and listUrl; the section's entries are not part of this
 * bean.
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
 * A section of the recommend page; its entries are at listUrl.
 */
public class RecommendItemBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String listUrl;
	private String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Reads every key with optString only, so it never throws and a missing key leaves an empty
	 * string.
	 */
	static RecommendItemBean fromJson(JSONObject o) {
		RecommendItemBean bean = new RecommendItemBean();
		bean.setTitle(o.optString("title"));
		bean.setListUrl(o.optString("listUrl"));
		bean.setType(o.optString("type"));
		return bean;
	}
}

/*
 * One third-level category entry, holding a title, an image address and a list address.
 */
package cn.solnemex.beans.vod;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of a third-level category.
 */
public class VodDetailCatThrItem extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String imgUrl;
	private String listUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	/**
	 * Package-private and called by VodDetailCatThrBean's parser for each element; optString gives
	 * empty strings for missing keys and never throws, so this method cannot fail.
	 */
	static VodDetailCatThrItem fromJson(JSONObject o) {
		VodDetailCatThrItem bean = new VodDetailCatThrItem();
		bean.setTitle(o.optString("title"));
		bean.setImgUrl(o.optString("imgUrl"));
		bean.setListUrl(o.optString("listUrl"));
		return bean;
	}
}

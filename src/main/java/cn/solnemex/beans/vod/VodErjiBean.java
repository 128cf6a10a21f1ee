/*
 * Parses a second-level category page from the nested data object into a filter address and two
 * entry lists, big images and ordinary items. Both lists go through the private entries helper,
 * which builds each element with VodErjiItemBean.fromJson and so marks every parsed entry as real.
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
 * A second-level category page: its big images and entries.
 */
public class VodErjiBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String filterUrl;
	private List<VodErjiItemBean> bigItemList;
	private List<VodErjiItemBean> itemList;

	public String getFilterUrl() {
		return filterUrl;
	}

	public void setFilterUrl(String filterUrl) {
		this.filterUrl = filterUrl;
	}

	public List<VodErjiItemBean> getBigItemList() {
		return bigItemList;
	}

	public void setBigItemList(List<VodErjiItemBean> bigItemList) {
		this.bigItemList = bigItemList;
	}

	public List<VodErjiItemBean> getItemList() {
		return itemList;
	}

	public void setItemList(List<VodErjiItemBean> itemList) {
		this.itemList = itemList;
	}

	/**
	 * Parses {"data":{filterUrl,"bigImg":[entry...],"itemList":[entry...]}}; null without data.
	 */
	public static VodErjiBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject data = new JSONObject(httpResult).optJSONObject("data");
			// Unlike the lists below, a missing or non-object data yields null for the whole bean,
			// so callers must check the result.
			if (data == null) {
				return null;
			}
			VodErjiBean bean = new VodErjiBean();
			bean.setFilterUrl(data.optString("filterUrl"));
			bean.setBigItemList(entries(data.optJSONArray("bigImg")));
			bean.setItemList(entries(data.optJSONArray("itemList")));
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	/**
	 * Returns an empty list for a null array, so both lists are non-null whenever data exists; it
	 * throws JSONException for a non-object element and leaves the rewrapping to its caller.
	 */
	private static List<VodErjiItemBean> entries(JSONArray array) throws JSONException {
		List<VodErjiItemBean> items = new ArrayList<VodErjiItemBean>();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(VodErjiItemBean.fromJson(array.getJSONObject(i)));
		}
		return items;
	}
}

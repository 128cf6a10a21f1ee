/*
 * Collects the entries of a third-level category from the nested data.itemList array into
 * VodDetailCatThrItem objects, each built by that class's fromJson, in server order.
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
 * A third-level category list.
 */
public class VodDetailCatThrBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private List<VodDetailCatThrItem> items;

	public List<VodDetailCatThrItem> getItems() {
		return items;
	}

	public void setItems(List<VodDetailCatThrItem> items) {
		this.items = items;
	}

	/**
	 * Parses {"data":{"itemList":[{title,imgUrl,listUrl}]}}.
	 */
	public static VodDetailCatThrBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject data = new JSONObject(httpResult).optJSONObject("data");
			// A missing data object and a missing itemList array both give an empty list inside a
			// non-null bean; the null check on data avoids calling optJSONArray on null.
			JSONArray array = data == null ? null : data.optJSONArray("itemList");
			List<VodDetailCatThrItem> items = new ArrayList<VodDetailCatThrItem>();
			for (int i = 0; array != null && i < array.length(); i++) {
				items.add(VodDetailCatThrItem.fromJson(array.getJSONObject(i)));
			}
			VodDetailCatThrBean bean = new VodDetailCatThrBean();
			bean.setItems(items);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}

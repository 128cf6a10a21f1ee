/*
 * Parses the filter groups of a listing into one bean per group, each with a title, a type and
 * three parallel string lists. For option j of a group, items, stypeItems and listUrlItems all
 * hold that option's title, stype and listUrl at index j. A missing key adds an empty string
 * instead of being skipped, so the three lists keep equal length.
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
 * A filter group: its options' titles, types and list addresses, index by index.
 */
public class ChannelTypeBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String type;
	private List<String> items;
	private List<String> stypeItems;
	private List<String> listUrlItems;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	public List<String> getStypeItems() {
		return stypeItems;
	}

	public void setStypeItems(List<String> stypeItems) {
		this.stypeItems = stypeItems;
	}

	public List<String> getListUrlItems() {
		return listUrlItems;
	}

	public void setListUrlItems(List<String> listUrlItems) {
		this.listUrlItems = listUrlItems;
	}

	/**
	 * Parses {"data":[{title,type,items:[{title,stype,listUrl}]}]}.
	 */
	public static List<ChannelTypeBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<ChannelTypeBean> result = new ArrayList<ChannelTypeBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				ChannelTypeBean bean = new ChannelTypeBean();
				bean.setTitle(o.optString("title"));
				bean.setType(o.optString("type"));
				// The three lists are created before the loop so that a group without items still
				// has empty, non-null lists; the loop then appends to them through the getters.
				bean.setItems(new ArrayList<String>());
				bean.setStypeItems(new ArrayList<String>());
				bean.setListUrlItems(new ArrayList<String>());
				JSONArray items = o.optJSONArray("items");
				for (int j = 0; items != null && j < items.length(); j++) {
					// All three adds happen together for each option, and adding to one list alone
					// would misalign the indexes. For example, options A and B give items [A, B],
					// with their stype and listUrl also at indexes 0 and 1.
					JSONObject item = items.getJSONObject(j);
					bean.getItems().add(item.optString("title"));
					bean.getStypeItems().add(item.optString("stype"));
					bean.getListUrlItems().add(item.optString("listUrl"));
				}
				result.add(bean);
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}

/*
 * Turns the hot search reply into a list of beans, each holding a single title.
 * convertFromJsonObject walks the data array and hands each object to fromJson, which reads only
 * title.
 */
package cn.solnemex.beans.search;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A hot search word: {"data":[{title}]}.
 */
public class ChannelHotBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<ChannelHotBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// An absent data array gives an empty list; an element that is not an object throws,
			// and the catch below rewraps it as CntvException.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<ChannelHotBean> result = new ArrayList<ChannelHotBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	static ChannelHotBean fromJson(JSONObject o) {
		ChannelHotBean bean = new ChannelHotBean();
		bean.setTitle(o.optString("title"));
		return bean;
	}
}

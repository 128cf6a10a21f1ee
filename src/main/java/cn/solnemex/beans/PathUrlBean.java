/*
 * A bean made of a title and an address, with a parser that turns a reply's data array into a list
 * of them.
 */
package cn.solnemex.beans;

import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named address: the server configuration ({"data":[{title,url}]}) and the ad addresses.
 */
public class PathUrlBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<PathUrlBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// A missing data array gives an empty list, never null.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<PathUrlBean> result = new ArrayList<PathUrlBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				// Example: {"data":[{"title":"a"}]} yields one bean with title "a" and url "",
				// because optString gives "" for a missing key; a member that isn't an object
				// throws and becomes CntvException.
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	static PathUrlBean fromJson(JSONObject o) {
		PathUrlBean bean = new PathUrlBean();
		bean.setTitle(o.optString("title"));
		bean.setUrl(o.optString("url"));
		return bean;
	}
}

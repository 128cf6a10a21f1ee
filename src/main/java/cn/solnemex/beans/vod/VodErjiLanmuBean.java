/*
 * Turns a category's column reply into a list of beans, one per data element in server order, each
 * built by fromJson with a title and a list address.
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
 * A column of a category: {"data":[{title,listUrl}]}.
 */
public class VodErjiLanmuBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String listUrl;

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

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<VodErjiLanmuBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// An absent data array yields an empty list; a malformed reply or a non-object element
			// throws JSONException, which the catch below rewraps as CntvException.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<VodErjiLanmuBean> result = new ArrayList<VodErjiLanmuBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	/**
	 * Reads only title and listUrl; missing keys become empty strings, so this method never
	 * throws.
	 */
	static VodErjiLanmuBean fromJson(JSONObject o) {
		VodErjiLanmuBean bean = new VodErjiLanmuBean();
		bean.setTitle(o.optString("title"));
		bean.setListUrl(o.optString("listUrl"));
		return bean;
	}
}

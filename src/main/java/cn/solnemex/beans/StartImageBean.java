/*
 * Holds one splash image address and parses a list of them from a reply's data array.
 */
package cn.solnemex.beans;

import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The splash image: {"data":[{padImg}]}.
 */
public class StartImageBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String padImg;

	public String getPadImg() {
		return padImg;
	}

	public void setPadImg(String padImg) {
		this.padImg = padImg;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<StartImageBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// With no data array the loop never runs and an empty list is returned.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<StartImageBean> result = new ArrayList<StartImageBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				// Example: {"data":[{"padImg":"p"}]} yields one bean with padImg "p", and a member
				// without that key gives ""; a non-object member aborts the whole parse with
				// CntvException.
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	static StartImageBean fromJson(JSONObject o) {
		StartImageBean bean = new StartImageBean();
		bean.setPadImg(o.optString("padImg"));
		return bean;
	}
}

/*
 * Holds one programme's title and its start and end times, and parses a list of them from a
 * reply's data array.
 */
package cn.solnemex.beans.live;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The programme on air: title t, start s and end e (HH:mm:ss), {"data":[{t,s,e}]}.
 */
public class LiveChannelProgressBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String t;
	private String s;
	/**
	 * s and e stay strings; nothing here parses them into times or checks that start comes before
	 * end.
	 */
	private String e;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}

	public String getE() {
		return e;
	}

	public void setE(String e) {
		this.e = e;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<LiveChannelProgressBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// No data array gives an empty list; a member that isn't an object raises
			// CntvException for the whole reply.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<LiveChannelProgressBean> result = new ArrayList<LiveChannelProgressBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	static LiveChannelProgressBean fromJson(JSONObject o) {
		LiveChannelProgressBean bean = new LiveChannelProgressBean();
		// A member lacking t, s or e gets "" for that field rather than null.
		bean.setT(o.optString("t"));
		bean.setS(o.optString("s"));
		bean.setE(o.optString("e"));
		return bean;
	}
}

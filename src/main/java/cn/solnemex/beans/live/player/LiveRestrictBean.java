/*
 * Parses the channel restriction reply into one bean per array entry, each holding the channel
 * key, its lb flag and its list of area strings. convertFromJsonObject walks the data array and
 * passes each object to the package-private fromJson, which works on an already parsed object and
 * never throws.
 */
package cn.solnemex.beans.live.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a channel may be watched: {"data":[{channel,lb,lbArea:[...]}]}. lb "1" limits it to the
 * areas of lbAreaItem ("country|province|city|isp", NULL matching any).
 */
public class LiveRestrictBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String channel;
	private String lb;
	private List<String> lbAreaItem;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getLb() {
		return lb;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	public List<String> getLbAreaItem() {
		return lbAreaItem;
	}

	public void setLbAreaItem(List<String> lbAreaItem) {
		this.lbAreaItem = lbAreaItem;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<LiveRestrictBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// A missing data array yields an empty list, never null, so callers can iterate the
			// result without a check.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<LiveRestrictBean> result = new ArrayList<LiveRestrictBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	static LiveRestrictBean fromJson(JSONObject o) {
		LiveRestrictBean bean = new LiveRestrictBean();
		bean.setChannel(o.optString("channel"));
		bean.setLb(o.optString("lb"));
		List<String> areas = new ArrayList<String>();
		JSONArray array = o.optJSONArray("lbArea");
		// Areas are kept as raw strings in array order; optString turns a number into its text and
		// gives an empty string where nothing usable is found, and nothing here splits the parts
		// of an area.
		for (int i = 0; array != null && i < array.length(); i++) {
			areas.add(array.optString(i));
		}
		bean.setLbAreaItem(areas);
		return bean;
	}
}

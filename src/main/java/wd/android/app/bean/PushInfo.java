/*
 * Builds a push message from a JSONObject, keeping its id, url and optional aps object, which can
 * later be read or replaced.
 */
package wd.android.app.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含推送的主要数据.id url以及 aps
 * 
 */
public class PushInfo implements Serializable {

	int id;
	String url;
	JSONObject aps;

	/**
	 * getInt and getString throw JSONException when id or url is missing or cannot be converted,
	 * so no object is built. optJSONObject instead leaves aps null when it is absent or not an
	 * object.
	 */
	public PushInfo(JSONObject jo) throws JSONException {

		this.id = jo.getInt("id");
		this.url = jo.getString("url");
		this.aps = jo.optJSONObject("aps");
	}

	public JSONObject getAps() {
		return aps;
	}

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public void setAps(JSONObject aps) {
		this.aps = aps;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "PushInfo{" + "id='" + id + '\'' + ", url='" + url + '\''
				+ ", aps=" + aps + '}';
	}
}

package cn.solnemex.utils;

import org.json.JSONObject;

public class JsonUtils {

	/** True when the object holds the key with a value other than null or "". */
	public static boolean isJsonDataEffective(JSONObject json, String key) {
		if (json == null || key == null || !json.has(key) || json.isNull(key)) {
			return false;
		}
		return !"".equals(json.optString(key));
	}
}

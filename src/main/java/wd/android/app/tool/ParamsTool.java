/*
 * Turns a map of request parameters into either a query string or a JSON object string,
 * URL-encoding each value as UTF-8. Iteration follows HashMap order, so parameters do not come out
 * in insertion order. Keys are used as given, without encoding.
 */
package wd.android.app.tool;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ParamsTool {
	/**
	 * 将请求参数拼接成Url字符串
	 * @param url	网络地址
	 * @param params 请求参数
	 */
	public static String getParams(String url, HashMap<String, Object> params) {
		// Entries with null values are skipped. The first appended pair uses ? unless the URL
		// already contains one, and later pairs use &. For example, "api/list" with {q="a b"}
		// becomes "api/list?q=a+b".
		Set<Map.Entry<String, Object>> set = params.entrySet();
		for (Map.Entry<String, Object> entry : set) {
			if(null == entry || null == entry.getValue()) {
				continue;
			}
			String value = entry.getValue().toString();
			try {
				// If encoding fails, the raw toString text is used instead.
				value = URLEncoder.encode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
				value = entry.getValue().toString();
			}
			if (url.contains("?")) {
				url += "&" + entry.getKey() + "=" + value;
			} else {
				url += "?" + entry.getKey() + "=" + value;
			}
		}
		return url;
	}

	/**
	 * 将请求参数转换为json字符串
	 */
	public static String getJsonParam(HashMap<String, Object> params) {
		Set<Map.Entry<String, Object>> set = params.entrySet();
		// Values are stored as JSON strings holding the URL-encoded text, so 5 becomes "5" and "a
		// b" becomes "a+b". A null value becomes an empty string.
		JSONObject jsonObject = new JSONObject();
		for (Map.Entry<String, Object> entry : set) {
			if(null == entry) {
				continue;
			} else if(null == entry.getValue()) {
				String value;
				try {
					value = URLEncoder.encode("", "utf-8");
				} catch (UnsupportedEncodingException e) {
					value = entry.getValue().toString();
				}
				try {
					jsonObject.put(entry.getKey(), value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				continue;
			}
			String value = entry.getValue().toString();
			try {
				value = URLEncoder.encode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
				value = entry.getValue().toString();
			}
			// A failing put only logs the stack trace, and the entry is left out of the object.
			try {
				jsonObject.put(entry.getKey(), value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return NBSJSONObjectInstrumentation.toString(jsonObject);
	}

	/**
	 * 将请求参数转换为json字符串，拼接在url之后
	 */
	public static String getUrlWithJson(String url, HashMap<String, Object> params) {
		Set<Map.Entry<String, Object>> set = params.entrySet();
		JSONObject jsonObject = new JSONObject();
		for (Map.Entry<String, Object> entry : set) {
			if(null == entry) {
				continue;
			} else if(null == entry.getValue()) {
				try {
					jsonObject.put(entry.getKey(), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				continue;
			}
			String value = entry.getValue().toString();
			try {
				value = URLEncoder.encode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
				value = entry.getValue().toString();
			}
			try {
				jsonObject.put(entry.getKey(), value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The JSON is appended directly with no separator, so the URL must already end where the
		// JSON belongs. For example, "x?data=" plus {"a":"1"} gives x?data={"a":"1"}.
		return url + NBSJSONObjectInstrumentation.toString(jsonObject);
	}
	
	/**
	 * 将请求参数转换为json字符串，用（）包裹后拼接在url之后
	 */
	public static String getUrlWithJson2(String url, HashMap<String, Object> params) {
		Set<Map.Entry<String, Object>> set = params.entrySet();
		JSONObject jsonObject = new JSONObject();
		for (Map.Entry<String, Object> entry : set) {
			if(null == entry) {
				continue;
			} else if(null == entry.getValue()) {
				try {
					jsonObject.put(entry.getKey(), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				continue;
			}
			String value = entry.getValue().toString();
			try {
				value = URLEncoder.encode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
				value = entry.getValue().toString();
			}
			try {
				jsonObject.put(entry.getKey(), value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Same as getUrlWithJson except that the JSON is wrapped in parentheses: "x?cb=" with
		// {"a":"1"} gives x?cb=({"a":"1"}).
		return url + "(" + NBSJSONObjectInstrumentation.toString(jsonObject) + ")";
	}

}

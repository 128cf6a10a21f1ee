// Stand-in for the Umeng push SDK's message: read from the push's JSON (display_type, body.{title,text,custom,after_open}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
	public static final String DISPLAY_TYPE_CUSTOM = "custom";
	public static final String NOTIFICATION_GO_CUSTOM = "go_custom";
	private final JSONObject raw;
	public String msg_id;
	public String display_type;
	public String title;
	public String text;
	public String custom;
	public String after_open;

	public UMessage(JSONObject json) throws JSONException {
		raw = json;
		msg_id = json.optString("msg_id");
		display_type = json.optString("display_type");
		JSONObject body = json.getJSONObject("body");
		title = body.optString("title");
		text = body.optString("text");
		custom = body.optString("custom");
		after_open = body.optString("after_open");
	}

	public JSONObject getRaw() {
		return raw;
	}
}

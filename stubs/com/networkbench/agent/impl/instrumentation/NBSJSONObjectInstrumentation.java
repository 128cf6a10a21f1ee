// Stand-in for the networkbench (tingyun) APM agent: JSONObject hooks that hand on to org.json.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
	public static JSONObject init(String json) throws JSONException {
		return new JSONObject(json);
	}

	public static String toString(JSONObject jsonObject) {
		return jsonObject.toString();
	}
}

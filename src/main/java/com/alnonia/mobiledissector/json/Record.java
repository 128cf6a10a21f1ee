/*
 * The JSON object that is posted as one unit: setHeader and setCommands store their objects under
 * "hd" and "cmds" and replace any earlier ones.
 */
package com.alnonia.mobiledissector.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is sent at once: a header and the commands of a session.
 */
public class Record extends JSONObject {

	public Record() {
	}

	public Record(String serializeString) throws JSONException {
		super(serializeString);
	}

	public void setHeader(Header header) {
		set("hd", header);
	}

	public void setCommands(CommandInfo commands) {
		set("cmds", commands);
	}

	/**
	 * Swallows JSONException so that the public setters need no checked exception.
	 */
	private void set(String key, Object value) {
		try {
			this.put(key, value);
		} catch (JSONException e) {
			// a non-null key and a JSON value never fail
		}
	}
}

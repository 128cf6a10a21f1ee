/*
 * A JSON array that holds the queued command objects; the string constructor rebuilds it from text
 * that toString wrote.
 */
package com.alnonia.mobiledissector.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The commands (launch, page views, events, errors) waiting to be sent.
 */
public class CommandInfo extends JSONArray {

	public CommandInfo() {
	}

	public CommandInfo(String serializeString) throws JSONException {
		super(serializeString);
	}
}

/*
 * A JSON object for one page view, holding the page title under "ti" and the time it was shown
 * under "dur".
 */
package com.alnonia.mobiledissector.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page view: the page and the seconds it was shown.
 */
public class PVCommand extends JSONObject {

	public PVCommand() {
	}

	public PVCommand(String serializeString) throws JSONException {
		super(serializeString);
	}

	public void setTitle(String v) throws JSONException {
		this.put("ti", v);
	}

	/**
	 * Stored exactly as given, so nothing stops a negative length.
	 */
	public void setPageDuration(int v) throws JSONException {
		this.put("dur", v);
	}

}

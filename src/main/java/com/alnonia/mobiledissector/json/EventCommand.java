/*
 * A JSON object for one event, filled by setters that each write one short key; calling a setter
 * twice keeps only the last value.
 */
package com.alnonia.mobiledissector.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event: action, category, label, value, type (1 single, 2 timed) and duration in seconds ("cmd" is "event").
 */
public class EventCommand extends JSONObject {

	public EventCommand() {
	}

	public EventCommand(String serializeString) throws JSONException {
		super(serializeString);
	}

	public void setAction(String v) throws JSONException {
		this.put("ac", v);
	}

	public void setCategory(String v) throws JSONException {
		this.put("ca", v);
	}

	public void setLabel(String v) throws JSONException {
		this.put("la", v);
	}

	public void setValue(String v) throws JSONException {
		this.put("va", v);
	}

	public void setType(int v) throws JSONException {
		this.put("ty", v);
	}

	/**
	 * Uses the same "dur" key as PVCommand's page duration, and the number is stored as given,
	 * with no unit conversion.
	 */
	public void setDuration(int v) throws JSONException {
		this.put("dur", v);
	}

}

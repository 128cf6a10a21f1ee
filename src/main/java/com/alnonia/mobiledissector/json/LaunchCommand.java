/*
 * A JSON object for one app launch, filled field by field through setters that each write one
 * short key and overwrite any earlier value for it. Hardware features and root state go in as
 * ints, and the launch time goes in as text.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * A launch of the app with the app, device and system it ran on.
 */
public class LaunchCommand extends JSONObject {

	public LaunchCommand() {
	}

	public LaunchCommand(String serializeString) throws JSONException {
		super(serializeString);
	}

	public void setAppVersion(String v) throws JSONException {
		this.put("av", v);
	}

	public void setChannel(String v) throws JSONException {
		this.put("ch", v);
	}

	public void setDeviceId(String v) throws JSONException {
		this.put("did", v);
	}

	public void setDeviceName(String v) throws JSONException {
		this.put("dn", v);
	}

	public void setManufacturer(String v) throws JSONException {
		this.put("mf", v);
	}

	public void setResolution(String v) throws JSONException {
		this.put("res", v);
	}

	/**
	 * The sensor setters (acc, gps, cmp, gyr, cam) take an int rather than a boolean, so the
	 * caller picks the encoding; nothing here checks the range.
	 */
	public void setAccelerometer(int v) throws JSONException {
		this.put("acc", v);
	}

	public void setGPS(int v) throws JSONException {
		this.put("gps", v);
	}

	public void setCompass(int v) throws JSONException {
		this.put("cmp", v);
	}

	public void setGyroscope(int v) throws JSONException {
		this.put("gyr", v);
	}

	public void setCamera(int v) throws JSONException {
		this.put("cam", v);
	}

	public void setOSName(String v) throws JSONException {
		this.put("os", v);
	}

	public void setModName(String v) throws JSONException {
		this.put("mod", v);
	}

	public void setAccess(String v) throws JSONException {
		this.put("acs", v);
	}

	public void setTimezone(String v) throws JSONException {
		this.put("tz", v);
	}

	public void setLanguage(String v) throws JSONException {
		this.put("lan", v);
	}

	public void setCarrier(String v) throws JSONException {
		this.put("car", v);
	}

	public void setIsRoot(int v) throws JSONException {
		this.put("rt", v);
	}

	/**
	 * Formatted with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone, so
	 * BasicHelper.stringToDate can read it back.
	 */
	public void setOccurDate(Date v) throws JSONException {
		this.put("od", BasicHelper.dateTimeFormat(v));
	}

	/**
	 * A null list becomes an empty array, so "cp" is always an array once this is called;
	 * otherwise the list's strings are copied in order into a new JSONArray.
	 */
	public void setCustomParameter(ArrayList<String> v) throws JSONException {
		this.put("cp", v == null ? new JSONArray() : new JSONArray(v));
	}

}

/*
 * Static, process-wide tracker settings: the meta-data key names, the debug switch, the custom
 * launch properties and a connectivity check.
 */
package com.alnonia.mobiledissector.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * The tracker's settings: the manifest meta-data names of the app key, version and channel,
 * the debug switch and the custom properties sent with each launch.
 */
public class ConfigManager {

	public static final String APPKEY = "ALNONIA_APPKEY";
	public static final String APPVERSION = "ALNONIA_APPVERSION";
	public static final String CHANNEL = "ALNONIA_CHANNEL";

	private static ArrayList<String> propertyList = new ArrayList<String>();

	public static void setDebug(boolean isDebug) {
		TrackerLog.debug = isDebug;
	}

	public static ArrayList<String> getPropertyList() {
		return propertyList;
	}

	public static void setPropertyList(ArrayList<String> list) {
		// Null becomes an empty list, so getPropertyList never returns null; the caller's list
		// itself is kept, not copied.
		propertyList = list == null ? new ArrayList<String>() : list;
	}

	/** Whether a network connection is up. */
	public static boolean networkIsFine(Context context) {
		// A missing service or no active network both give false, and so does a network that is
		// known but not connected.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

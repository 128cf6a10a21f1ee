/*
 * An error-only logger gated by debug, which starts false and is set through
 * ConfigManager.setDebug; a null message prints as "null".
 */
package com.alnonia.mobiledissector.util;

import android.util.Log;

/**
 * The tracker's log; silent unless debugging is on (MobileAppTracker.setDebug).
 */
public class TrackerLog {

	static boolean debug;

	public static void e(String tag, String msg) {
		if (debug) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}

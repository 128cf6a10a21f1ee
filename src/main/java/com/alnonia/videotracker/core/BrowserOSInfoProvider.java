/*
 * Joins "Android " and the release string, so a release "X" gives "Android X".
 */
package com.alnonia.videotracker.core;

import android.os.Build;

/**
 * The operating system as the reports name it.
 */
public class BrowserOSInfoProvider {

	public static String getOSName() {
		return "Android " + Build.VERSION.RELEASE;
	}
}

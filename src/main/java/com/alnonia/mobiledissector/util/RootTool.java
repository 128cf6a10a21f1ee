/*
 * Reports root when any of the listed su paths exists, stopping at the first one found; if no
 * binary is present at these paths, the device reads as not rooted.
 */
package com.alnonia.mobiledissector.util;

import java.io.File;

/**
 * Whether the device is rooted: an su binary in one of the usual places.
 */
public class RootTool {

	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su" };

	public static boolean isDeviceRooted() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}

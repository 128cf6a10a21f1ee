// Stand-in for the Umeng push SDK's logger: writes to android.util.Log.
package com.umeng.message.common;

import android.util.Log;

public class UmLog {
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}

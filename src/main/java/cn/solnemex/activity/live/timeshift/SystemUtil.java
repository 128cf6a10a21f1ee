/*
 * Static helpers that read device and app facts: screen width, app version, the active network
 * type and the Android release.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device facts for the time-shift view and the playback statistics.
 */
public class SystemUtil {

	public static int screenWidth(Context context) {
		// Width in pixels for the current orientation, so it changes on rotation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 0: the app's version name; otherwise its version code. */
	public static String getAppInfo(Context context, int which) {
		try {
			android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Example: which 1 with version code 12 gives "12"; a failed lookup gives "" for
			// either choice.
			return which == 0 ? info.versionName : String.valueOf(info.versionCode);
		} catch (Exception e) {
			return "";
		}
	}

	/** The kind of the active network (WIFI, MOBILE ...), "none" without one. */
	public static String getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Having no connectivity service and having no active network both give "none".
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? "none" : info.getTypeName();
	}

	public static String systemVersions() {
		return Build.VERSION.RELEASE;
	}
}

package cn.solnemex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.FileReader;

public class AppHelpUtils {

	/** The processor name from /proc/cpuinfo, "" when unreadable. */
	public static String getCpuName() {
		String line = procLine("/proc/cpuinfo", "Hardware");
		if (line == null) {
			line = procLine("/proc/cpuinfo", "model name");
		}
		return line == null ? "" : line.substring(line.indexOf(':') + 1).trim();
	}

	/** The total memory line of /proc/meminfo (e.g. "1024000 kB"), "" when unreadable. */
	public static String getTotalMemory() {
		String line = procLine("/proc/meminfo", "MemTotal");
		return line == null ? "" : line.substring(line.indexOf(':') + 1).trim();
	}

	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getVersionName(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	private static String procLine(String file, String prefix) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith(prefix)) {
						return line;
					}
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			// unreadable: no value
		}
		return null;
	}
}

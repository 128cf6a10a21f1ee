// Stand-in for the QQ open SDK's utilities: the version name of an installed app, or null.
package com.tencent.open.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {
	public static String getAppVersionName(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}

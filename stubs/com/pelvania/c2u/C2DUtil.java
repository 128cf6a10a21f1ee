// Stand-in for the c2u push library's utilities: the push app id bound for a package.
package com.pelvania.c2u;

import android.content.Context;

import com.pelvania.c2u.util.PreferenceUtil;

public class C2DUtil {
	public static String getApplicationId(Context context, String packageName) {
		return PreferenceUtil.loadRegisteredApps().get(packageName);
	}
}

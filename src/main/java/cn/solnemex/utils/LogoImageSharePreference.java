package cn.solnemex.utils;

import android.content.Context;

/** Keeps the address of the latest splash image. */
public class LogoImageSharePreference {

	private static final String NAME = "logo_image";
	private static final String KEY_URL = "url";

	public static String getLogoImageUrl(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_URL, "");
	}

	public static void putLogoImageUrl(Context context, String url) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_URL, url).commit();
	}
}

/*
 * Static helpers that pop up an Android toast with a message for a given context, either long or
 * short; the private constructor throws, so only the static methods are usable.
 */
package cn.solnemex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The Class ToastTools
 */
public abstract class ToastTools {

	private ToastTools() throws IllegalAccessException {
		throw new IllegalAccessException("工具类无法实例化!");
	}

	public static void showLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}

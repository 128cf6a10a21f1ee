/*
 * Shows a short toast through the application context from MainApp, given either a string resource
 * id or text.
 */
package wd.android.app.ui;

import android.widget.Toast;

import wd.android.custom.MainApp;

/**
 * 自定义Toast等UI小部件
 *
 */
public class CusUIUtil {
	public static void showToast(int msgId) {
		Toast.makeText(MainApp.getApp(), msgId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(CharSequence msg) {
		Toast.makeText(MainApp.getApp(), msg, Toast.LENGTH_SHORT).show();
	}
}

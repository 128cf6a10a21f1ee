/*
 * Wraps one private shared-preferences file, so every instance reads and writes the same string
 * values.
 */
package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracker's stored values (shared preferences).
 */
public class AppPreferences {

	private final SharedPreferences prefs;

	public AppPreferences(Context context) {
		prefs = context.getSharedPreferences("alnonia_tracker", Context.MODE_PRIVATE);
	}

	public String read(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void write(String key, String value) {
		// commit writes synchronously and returns only when the write is done, so a read right
		// afterwards sees the value; the calling thread waits for it.
		prefs.edit().putString(key, value).commit();
	}

	public void remove(String key) {
		prefs.edit().remove(key).commit();
	}
}

/*
 * Reads and writes boolean flags by key in one private preferences file.
 */
package wd.android.util.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept in one preferences file; registered as a service at start.
 */
public class MyPreference {
    private final SharedPreferences preferences;

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    public boolean read(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void write(String key, boolean value) {
        // apply saves in the background; the call returns at once, and reads in this process see
        // the new value straight away.
        preferences.edit().putBoolean(key, value).apply();
    }
}

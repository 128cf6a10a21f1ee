/*
 * Reads and writes strings in a private SharedPreferences file chosen by name. One editor is
 * created up front and reused, and each write or remove is committed at once, with commit's result
 * discarded.
 */
package com.alnonia.videotracker.store;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences
{
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public AppPreferences(String name, Context context)
    {
        // The application context is used in place of the context passed in.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String read(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }

    public void remove(String key)
    {
        editor.remove(key);
        editor.commit();
    }

    public void write(String key, String value)
    {
        editor.putString(key, value);
        editor.commit();
    }
}

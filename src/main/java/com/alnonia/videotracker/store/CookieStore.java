/*
 * Keeps one store per table name in a static map and hands out string values from that table.
 */
package com.alnonia.videotracker.store;

import android.content.Context;

import java.util.HashMap;

/*
Persists key-value pairs in a named preferences table, one shared instance per table name.
 */
public class CookieStore
{
    private static HashMap<String, CookieStore> instances = new HashMap<String, CookieStore>();

    /**
     * Creates the store lazily on the first request for a name; later calls return the cached
     * store, ignoring their context. The public constructor creates an uncached store.
     */
    public static CookieStore getInstance(String tableName, Context context)
    {
        if(!instances.containsKey(tableName))
        {
            instances.put(tableName, new CookieStore(tableName, context));
        }
        return instances.get(tableName);
    }

    private AppPreferences preferences;

    public CookieStore(String tableName, Context context)
    {
        preferences = new AppPreferences(tableName,context);
    }

    public void addOrSetValue(String key, String value)
    {
        preferences.write(key, value);
    }

    public String getValue(String key)
    {
        // Returns null when the key has never been set or was removed.
        return preferences.read(key, null);
    }
}

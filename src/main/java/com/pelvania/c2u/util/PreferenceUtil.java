package com.pelvania.c2u.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvania.c2u.PushEngine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** manage the preference */
public class PreferenceUtil {
    /** default version */
    private static final String DEFAULT_VERSION = "1";
    /** the preferences save the global information. */
    private static final String GLOBAL_PREFERENCES = "global";

    /** the name of heart beat interval's preferences item */
    public static final String HB_INTERVAL = "heart_beat_interval";
    /** the name of DID preferences item */
    public static final String DEVICE_ID = "device_id";
    /** the name of DK preferences item */
    public static final String DEVICE_KEY = "device_key";
    /** the name of server IP preferences item */
    public static final String SERVER_IP = "server_ip";
    /** the name of last version preferences item */
    public static final String LAST_VERSION = "last_version";
    /** the name of unbind apps preferences item */
    public static final String UNBIND_APPS = "unbind_apps";
    /** the name of registered apps preferences item */
    public static final String REGISTERED_APPS = "registered_apps";
    /** the name of subscribed apps preferences item */
    public static final String SUBSCRIBED_APPS = "subscribed_apps";
    /** the flag of message status saved */
    public static final String MESSAGE_STATUS = "message_status";

    /** TAG for debug. */
    static final String TAG = "PreferenceUtil";

    /**
     * get the last used HB internal time
     * 
     * @return heart beat internal time, default as 187
     */
    public static int getLastHBInterval() {
        // Every item lives in the single private "global" file reached through PushEngine.context,
        // which must be non-null before any call here.
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        // Returns 187 until an interval has been saved. Saved values are not range-checked.
        int hbTime = pref.getInt(HB_INTERVAL, 187);
        return hbTime;
    }

    /**
     * set the last used HB internal time
     * 
     * @param interval heart beat internal time
     */
    public static void setLastHBInterval(int interval) {
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed.
        pref.edit().putInt(HB_INTERVAL, interval).commit();
    }

    /**
     * get Device ID
     * 
     * @return null if no Device ID, or Device ID
     */
    public static String getDeviceId() {
        String deviceId = null;
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        // Null until a device ID has been saved. Passing null to setDeviceId removes the key,
        // after which this returns null again.
        deviceId = pref.getString(DEVICE_ID, null);
        return deviceId;
    }

    /**
     * set Device ID
     * 
     * @param deviceId the Device ID to be saved
     */
    public static void setDeviceId(String deviceId) {
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        pref.edit().putString(DEVICE_ID, deviceId).commit();
        return;
    }

    /**
     * get Device Key
     * 
     * @return null if no Device key, or Device Key
     */
    public static String getDeviceKey() {
        String deviceKey = null;
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        // Null until a key has been saved, the same as for the device ID.
        deviceKey = pref.getString(DEVICE_KEY, null);
        return deviceKey;
    }

    /**
     * Save Device Key
     * 
     * @param deviceKey the Device Key to be saved
     */
    public static void setDeviceKey(String deviceKey) {
        SharedPreferences pref = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE);
        pref.edit().putString(DEVICE_KEY, deviceKey).commit();
    }

    /**
     * @return saved server IP, or the default one.
     */
    public static String getServerIP() {
        // Returns the fixed default until saveServerIP stores a value.
        String savedIP = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE).getString(SERVER_IP, "203.0.113.10");
        return savedIP;
    }

    /**
     * Save Server IP
     * 
     * @param serverIP the server IP to be saved
     */
    public static void saveServerIP(String serverIP) {
        PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(SERVER_IP, serverIP).commit();
    }

    /**
     * get the last version
     * 
     * @return short string
     */
    public static String getLastVersion() {
        // Returns "1" until setLastVersion stores a value.
        String version = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE).getString(LAST_VERSION, DEFAULT_VERSION);

        return version;
    }

    /**
     * save the last version
     * 
     * @param version CURRENT Version
     */
    public static void setLastVersion(String version) {
        PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(LAST_VERSION, version).commit();
    }

    /**
     * save the map of registered applications
     * 
     * @param appMap the map to be saved.
     */
    public static void saveRegisteredAppMap(Map<String, String> appMap) {
        saveMap(REGISTERED_APPS, appMap);
    }

    /**
     * Save map of unbound apps.
     * 
     * @param appMap the map to be saved.
     */
    public static void saveUnBindAppMap(Map<String, String> appMap) {
        saveMap(UNBIND_APPS, appMap);
    }

    /**
     * Load map of unbound applications
     * 
     * @return map of apps that are unbound.
     */
    public static Map<String, String> loadUnbindApps() {
        return loadMap(UNBIND_APPS);
    }

    /**
     * Save the map of subscribed apps
     * 
     * @param appMap the map to be saved.
     */
    public static void saveSubscribedAppMap(Map<String, String> appMap) {
        saveMap(SUBSCRIBED_APPS, appMap);
    }

    /**
     * load registered applications' info from preferences directly.
     * 
     * @return map of registered apps stored in preferences
     */
    public static Map<String, String> loadRegisteredApps() {
        return loadMap(REGISTERED_APPS);
    }

    /**
     * load the subscribed APPs
     * 
     * @return map of apps that are subscribed
     */
    public static Map<String, String> loadSubscribedApps() {
        return loadMap(SUBSCRIBED_APPS);
    }

    /**
     * save the input map to preferences with key.
     * 
     * @param key the key in preferences.
     * @param appMap the map to be saved.
     */
    private static void saveMap(String key, Map<String, String> appMap) {
        // construct the json object from map
        JSONObject appJson = new JSONObject(appMap);
        // For example, {a1=k1} becomes {"a1":"k1"}, and an empty map becomes "{}", which loadMap
        // reads back as empty.
        String savedMap = appJson.toString();
        // appMap must be non-null because its key set is read here. Only the keys are logged,
        // never the values.
        LogUtil.d(TAG, "saved " + key + ":" + appMap.keySet());

        // save the preferences
        PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(key, savedMap).commit();
    }

    /**
     * load a map from preferences with key.
     * 
     * @param key the preferences' key.
     * @return map loaded from the saved json, empty if none.
     */
    private static Map<String, String> loadMap(String key) {
        // "{}" as the default makes a missing item parse to an empty map instead of failing.
        String savedString = PushEngine.context.getSharedPreferences(GLOBAL_PREFERENCES,
            Context.MODE_PRIVATE).getString(key, "{}");
        Map<String, String> appMap = new HashMap<String, String>(8);
        // construct the json object from string
        try {
            JSONObject appJson = new JSONObject(savedString);
            Iterator<String> appKey = appJson.keys();
            while (appKey.hasNext()) {
                String aid = appKey.next();
                // getString returns a non-string value as its text form, so numbers stored by
                // other code still load.
                String ak = appJson.getString(aid);
                appMap.put(aid, ak);
            }
        } catch (JSONException e) {
            // On a parse error the map keeps whatever entries were read before it, possibly none;
            // the result is never null.
            e.printStackTrace();
        }
        LogUtil.d(TAG, "load " + key + " as " + appMap.keySet());
        return appMap;
    }
}

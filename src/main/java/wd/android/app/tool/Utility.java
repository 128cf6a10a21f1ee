/*
 * Stateless static helpers. The text checks match precompiled patterns, and the number parsers
 * turn any failure into 0. The JSON getters accept a null object. The network helpers build on
 * NetworkUtil's availability result, and getLocalIpAddress falls back from the Wi-Fi address to
 * EnvironmentInfo.
 */
package wd.android.app.tool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wd.android.util.net.NetworkUtil;
import wd.android.util.util.EnvironmentInfo;

/**
 * App-wide helpers: text checks and conversions, screen size, network state.
 */
public class Utility {
    /**
     * A 1 followed by exactly ten more digits, 11 in all; callers trim the input first.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * At least one digit and nothing else: no sign, no spaces, no decimal point.
     */
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkPhone(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isMobile(String s) {
        return checkPhone(s);
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isNumeric(String s) {
        // Unlike the other checks this does not trim, so " 12" fails. A digit string too long for
        // int still passes here, while getIntFromString gives 0 for it.
        return s != null && NUMERIC.matcher(s).matches();
    }

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static int getIntFromString(String s) {
        try {
            // A null string throws on trim and is caught, which also gives 0; values beyond int
            // range such as "3000000000" give 0 as well.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLongFromString(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null when the key is missing or not an object.
     */
    public static JSONObject getJsonObjFromJson(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /**
     * "" when the key is missing.
     */
    public static String getStringFromJson(JSONObject json, String key) {
        return json == null ? "" : json.optString(key, "");
    }

    public static String getCurrentTime(String pattern) {
        return getFormatedDateTime(pattern, System.currentTimeMillis());
    }

    public static String getFormatedDateTime(String pattern, long timeMillis) {
        // A new formatter is made on each call, so calls share no formatter state; the device's
        // default locale sets month and day names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.0, 10.3 dp gives
        // 20.6 + 0.5 = 21.1, so 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in pixels, in the current rotation.
     */
    public static int getsW(Activity activity) {
        return ScreenUtils.getScreenPoint(activity).x;
    }

    public static int getsH(Activity activity) {
        return ScreenUtils.getScreenPoint(activity).y;
    }

    /**
     * Closes the screen when the context is one, without an exit animation.
     */
    public static void finish(Context context) {
        // Other contexts are left alone; the transition override comes after finish so that it
        // applies to this exit.
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.getNetWorkAvailable(context) != NetworkUtil.NO_NETWORK;
    }

    /**
     * Whether any network is connected; the callers ask it before requests.
     */
    public static boolean isWIFIProviderAvaliable(Context context) {
        // Also true on mobile data, since it only forwards isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    public static boolean isWifiNetworkType(Context context) {
        return NetworkUtil.getNetWorkAvailable(context) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The Wi-Fi address when on Wi-Fi, else the first IPv4 address of the device; "" when none.
     */
    public static String getLocalIpAddress(Context context) {
        if (isWifiNetworkType(context)) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            // An address of 0 means Wi-Fi has none assigned, so the device address is used
            // instead.
            if (info != null && info.getIpAddress() != 0) {
                int ip = info.getIpAddress();
                return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
            }
        }
        String ip = EnvironmentInfo.getLocalIpAddress();
        // Null and empty results from EnvironmentInfo both become "".
        return TextUtils.isEmpty(ip) ? "" : ip;
    }
}

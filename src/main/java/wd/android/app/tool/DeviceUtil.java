/*
 * Static lookups of three device identifiers from system services. Each one turns a null answer,
 * and for two of them any thrown exception, into "".
 */
package wd.android.app.tool;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device identifiers sent with recommendation requests. Each gives "" when the system withholds
 * it.
 */
public class DeviceUtil {

    public static String getAndroidId(Context context) {
        // Only null is mapped to ""; there is no try here, unlike the other two lookups.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI, which needs the phone-state permission.
     */
    public static String getDeviceId(Context context) {
        try {
            // Without the permission, getDeviceId throws a SecurityException, which the catch
            // turns into "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null connection info throws here and is caught, which also gives "".
            String mac = wm == null ? null : wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}

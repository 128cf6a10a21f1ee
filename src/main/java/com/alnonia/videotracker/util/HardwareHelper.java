/*
 * Reads device identifiers from Android system services and returns them hashed with CommonUtil's
 * SHA1 or md5. getDeviceId tries the telephony ID, then getLocalMacAddress, then the Bluetooth
 * adapter address, then a random UUID, and hashes the first one that is non-null and non-empty.
 * Both MAC lookups first call isInvalidDeviceId and return an empty string when the telephony ID
 * is missing or all zeros.
 */
package com.alnonia.videotracker.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.UUID;

public class HardwareHelper {

	public static String getODIN1(Context context) {
		final String android_id = Settings.System.getString(
				context.getContentResolver(), "android_id");

		return CommonUtil.SHA1(android_id);
	}

	public static String getDeviceId(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String id = tm.getDeviceId();

		if (null == id || id.equals("")) {
			id = getLocalMacAddress(context);
			if (null == id || id.equals("")) {
				id = getBlueToothId();
				if (null == id || id.equals("")) {
					// A random UUID is only the last resort, so on such a device each call gives a
					// different hash.
					id = UUID.randomUUID().toString();
				}
			}
		}
		return CommonUtil.md5(id);
	}

	public static String getBlueToothId() {
		String id = null;
		try {
			// getDefaultAdapter returns null on a device without Bluetooth; the
			// NullPointerException that follows is caught and logged, and the method gives null.
			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
			id = btAdapter.getAddress();
			if (null != id) {
				return id;
			}
		} catch (Exception ex) {
			TrackerLog.e("[HardwareHelper.getBlueToothId]", ex.getLocalizedMessage());
		}
		return null;

	}

	public static String getMacAddress(Context appContext) {
		if (isInvalidDeviceId(appContext)) {
			return "";
		}

		WifiManager wifi = (WifiManager) appContext
				.getSystemService(Context.WIFI_SERVICE);

		String macAddr = wifi.getConnectionInfo().getMacAddress();
		if (macAddr != null) {
			// The MAC is normalized before hashing, e.g. "aa:bb:cc:dd:ee:ff" becomes
			// "AABBCCDDEEFF", so separators and letter case do not change the hash.
			macAddr = macAddr.replaceAll(":", "");
			macAddr = macAddr.toUpperCase();
		} else {
			// A null MAC gives "-" unhashed, unlike the empty string returned above for an invalid
			// telephony ID.
			return "-";
		}
		return CommonUtil.md5(macAddr);
	}

	public static String getLocalMacAddress(Context appContext) {
		if (isInvalidDeviceId(appContext)) {
			return "";
		}

		String str = "";

		WifiManager wifi = (WifiManager) appContext
				.getSystemService(Context.WIFI_SERVICE);

		str = wifi.getConnectionInfo().getMacAddress();
		return str;
	}

	public static String getImei(Context appContext) {
		final TelephonyManager tm = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return CommonUtil.md5(tm.getDeviceId());
	}

	private static boolean isInvalidDeviceId(Context appContext) {
		final TelephonyManager tm = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tdId = tm.getDeviceId();
		// equalsIgnoreCase returns false on null, so testing for null second still cannot throw.
		return "000000000000000".equalsIgnoreCase(tdId) || null == tdId
				|| tdId.equals("");
	}

}

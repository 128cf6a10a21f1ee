/*
 * Collects device and app details through static helpers and fields, and fans each hit out to the
 * reporters. doCommand builds one HttpReporter per urls entry on its first call and enqueues the
 * same URL and time on each; the sending itself happens on each reporter's worker thread.
 */
package com.alnonia.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Enumeration;

/**
 * Sends each hit to every endpoint, one HttpReporter apiece, created on the first doCommand() call.
 */
final class TrackingDispatcher {
	private static String deviceId;
	private HttpReporter senders[];
	private boolean init = false;

	/**
	 * Read when the reporters are first built; the send loop in doCommand also runs to
	 * urls.length, so this array's length must match senders.
	 */
	String urls[] = {"http://recv.tracker.example/gs.gif",
			"http://www.stats.example/recv/gs.gif"};

	static String sessionId, timestamp, screenResolution, advertisingId, macAddress;
	static String downloadOrigin;
	static String osVersion, manufacturer, deviceModel, androidId, carrierName;

	boolean debug = false;

	static String createId() {
		String timeStr = System.currentTimeMillis() + "";
		// Drops the last three digits of the millisecond clock, leaving whole seconds, then
		// appends six random characters, so 123456789012 becomes 123456789 followed by six
		// characters.
		return timeStr.substring(0, timeStr.length() - 3) + randomString(6);
	}

	static String randomString(int length) {
		String str = "";
		String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		for (int i = 0; i < length; i++)
			str += chars.charAt((int) Math.round(Math.random() * 35));
		return str;
	}

	static String screenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		return outSize.x + "*" + outSize.y;
	}

	static String encode(String ori) {
		if (ori == null || ori.equals("")) {
			return ori;
		}
		char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
		                  'E', 'F'};
		try {
			// Hashes the bytes in the platform default charset with MD5 and writes each of the 16
			// digest bytes as two uppercase hex digits, giving 32 characters. The 0xf mask keeps
			// each index in 0..15 even for negative bytes, and null comes back if the digest
			// cannot be created.
			byte[] bt = ori.getBytes();
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(bt);
			byte[] md = digest.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (byte byte0 : md) {
				int i = byte0;
				str[k++] = hexChar[i >>> 4 & 0xf];
				str[k++] = hexChar[i & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}

	static Pair<String, String> macAddresses() {
		try {
			Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
			while (all.hasMoreElements()) {
				NetworkInterface nif = all.nextElement();
				byte[] macBytes = nif.getHardwareAddress();
				// Returns the first interface whose name contains wlan and which has a hardware
				// address, as plain hex and as colon-separated hex: bytes 0A and 1B give "0A1B"
				// and "0A:1B". When nothing matches, or an exception is thrown, two empty strings
				// come back.
				int ind = nif.getName().indexOf("wlan");
				if (macBytes == null || macBytes.length == 0) {
					continue;
				}
				StringBuilder res = new StringBuilder();
				StringBuilder res2 = new StringBuilder();
				for (byte b : macBytes) {
					res.append(String.format("%02X", b));
					res2.append(String.format("%02X:", b));
				}

				if (res2.length() > 0) {
					res2.deleteCharAt(res2.length() - 1);
				}
				if (ind != -1) {
					return new Pair<>(res.toString(), res2.toString());
				}
			}
		} catch (Exception e) {
			AlnoniaWebDissector.getInstance().sendErrorReport("getMAC", e);
		}
		return new Pair<>("", "");
	}

	static String visitorId(Context context) {
		// Caches the device ID in a static field after the first lookup; a null result is looked
		// up again on the next call.
		if (deviceId == null) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
		}
		return deviceId;
	}

	static String referrerSource(Context c) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
		String result = sp.getString("download_origin", null);
		// On first use, reads download_origin.txt from the assets and stores it in preferences, so
		// later calls skip the asset. If the read fails, null is returned and nothing is stored.
		if (result == null) {
			try {
				InputStream inputStream = c.getResources().getAssets()
						.open("download_origin.txt");
				byte[] buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				result = new String(buffer);
				inputStream.close();
				sp.edit().putString("download_origin", result).apply();
			} catch (Exception e) {
			}
		}
		return result;
	}

	public final void doCommand(String url, long time) {
		if (!init) {
			// debug is read only here, so later changes do not reach existing reporters.
			int len = urls.length;
			senders = new HttpReporter[len];
			for (int i = 0; i < len; i++) {
				senders[i] = new HttpReporter(urls[i], debug);
			}
			init = true;
		}
		for (int i = 0; i < urls.length; i++) {
			senders[i].enqueue(url, time);
		}
	}
}

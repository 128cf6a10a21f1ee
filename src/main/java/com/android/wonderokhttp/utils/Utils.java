/*
 * Static helpers: a URL precheck that reports rejection to a listener, an MD5 hex key for a
 * request string, and byte-to-String decoding that falls back to "".
 */
package com.android.wonderokhttp.utils;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.BaseHttpListener;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
	/**
	 * Returns true if the url is non-empty and starts with "http"; otherwise
	 * notifies the listener of a failure and returns false.
	 */
	public static <T> boolean checkRequest(String url,
			final BaseHttpListener<T> listener) {
		if (TextUtils.isEmpty(url)) {
			if (listener != null) {
				listener.onFailure_(null, null);
			}
			return false;
		} else if (!url.startsWith("http")) {
			if (listener != null) {
				listener.onFailure_(null, null);
			}
			return false;
		}
		return true;
	}

	/**
	 * Hashes the string's bytes in the platform default charset and renders them with ByteUtil. If
	 * MD5 is unavailable, it returns the decimal hashCode instead.
	 */
	public static String createMd5key(String requestString) {
		String md5key = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(requestString.getBytes());
			md5key = ByteUtil.bytesToHexString(digest.digest(), true);
		} catch (NoSuchAlgorithmException e) {
			md5key = String.valueOf(requestString.hashCode());
		}
		return md5key;
	}

	public static String getString(byte[] stringBytes, String charset) {
        String result;
        try {
            if (stringBytes == null) {
            	result = "";
            } else {
            	// An unknown charset name throws UnsupportedEncodingException, which is caught
            	// below and yields "".
            	result = new String(stringBytes, charset);
            }
        } catch (UnsupportedEncodingException e) {
            MyLogger.getLogger().e("Encoding response into string failed");
            MyLogger.getLogger().e(e);
			result = "";
        }
		return result;
	}
}

/*
 * md5 and SHA1 both go through digest, which hashes the UTF-8 bytes and writes each byte as two
 * hex digits, giving 32 or 40 characters; null input, or any exception, gives null.
 */
package com.alnonia.videotracker.util;

import java.security.MessageDigest;

/**
 * Digests of device ids, as lower-case hex.
 */
class CommonUtil {

	static String md5(String s) {
		return digest("MD5", s);
	}

	static String SHA1(String s) {
		return digest("SHA-1", s);
	}

	private static String digest(String algorithm, String s) {
		if (s == null) {
			return null;
		}
		try {
			byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}

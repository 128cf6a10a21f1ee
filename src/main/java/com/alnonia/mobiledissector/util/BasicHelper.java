/*
 * Static helpers for parameter strings, dates and session ids; both date methods share one
 * pattern, so a date written by one can be read by the other.
 */
package com.alnonia.mobiledissector.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers of the tracker: parameter limits, date texts, session ids.
 */
public class BasicHelper {

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** The value cut to maxLength characters; "-" for none. */
	public static String checkParameter(String value, int maxLength) {
		// Null and empty both give "-"; "abcdef" with maxLength 3 gives "abc".
		if (value == null || value.length() == 0) {
			return "-";
		}
		return value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public static String dateTimeFormat(Date date) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
	}

	/** The date of a text written by dateTimeFormat; null when there is none. */
	public static Date stringToDate(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		try {
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/** A new session id of 32 hex digits. */
	public static String generalSessionID() {
		// The 36 characters of a UUID minus its four dashes leave 32.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static ArrayList<String> trans(String[] items) {
		// Copied into an ArrayList so the list can grow, unlike the fixed-size Arrays.asList view.
		return new ArrayList<String>(Arrays.asList(items));
	}
}

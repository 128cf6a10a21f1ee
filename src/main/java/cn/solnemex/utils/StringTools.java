package cn.solnemex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringTools {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** The day (yyyy-MM-dd) of a time given in seconds. */
	public static String getDateString(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
	}

	/** The clock time (HH:mm) of a time given in seconds. */
	public static String getTimeString(long seconds) {
		return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
	}

	/** A play position in milliseconds as HH:mm:ss. */
	public static String fromTimeToString(long millis) {
		long s = millis / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	/** A duration in milliseconds as mm:ss, with hours in front when there are any. */
	public static String fromTimeToString2(int millis) {
		int s = millis / 1000;
		if (s >= 3600) {
			return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
		}
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}

	/** The date that lies the given number of days after (or before, when negative) date. */
	public static Date getDay(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/** The weekday of date (星期一 ...). */
	public static String getWeekOfDate(Date date) {
		return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
	}

	/** A video length given as seconds or as [hh:]mm:ss, in seconds; 0 when unreadable. */
	public static int getVideoLen(String len) {
		if (isEmpty(len)) {
			return 0;
		}
		int seconds = 0;
		try {
			for (String part : len.trim().split(":")) {
				seconds = seconds * 60 + Integer.parseInt(part.trim());
			}
		} catch (NumberFormatException e) {
			return 0;
		}
		return seconds;
	}
}

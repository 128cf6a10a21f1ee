/*
 * Formats and parses day strings, and does millisecond arithmetic on Date values.
 */
package cn.solnemex.activity.live.timeshift;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the time-shift window.
 */
public class DateUtil {

	private static final String DAY = "yyyy-MM-dd";

	/** The day of date as yyyy-MM-dd. */
	public static String DateToString(Date date) {
		return DateToStringCustom(date, DAY);
	}

	public static String DateToStringCustom(Date date, String pattern) {
		// A new formatter is made on each call because SimpleDateFormat instances aren't safe to
		// share across threads; Locale.CHINA fixes the output's conventions.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** The start (midnight) of a day given as yyyy-MM-dd; null when unreadable. */
	public static Date StringToDate(String day) {
		try {
			return new SimpleDateFormat(DAY, Locale.CHINA).parse(day);
		} catch (ParseException e) {
			return null;
		}
	}

	/** The milliseconds from b to a. */
	public static int TimeDiff(Date a, Date b) {
		// Example: a at 5000 ms and b at 2000 ms gives 3000; if a is before b the result is
		// negative.
		return (int) (a.getTime() - b.getTime());
	}

	/** The date millis milliseconds after date (before it when negative). */
	public static Date getAfterMilli(Date date, int millis) {
		// The int parameter limits the shift to about ±24.8 days.
		return new Date(date.getTime() + millis);
	}
}

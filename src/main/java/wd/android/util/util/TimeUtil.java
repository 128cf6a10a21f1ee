/*
 * Formats a Date as text with SimpleDateFormat in the device's default locale and time zone. A new
 * formatter is built on every call, because SimpleDateFormat is not thread-safe and so calls from
 * different threads stay apart.
 */
package wd.android.util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String DEFAULT_PATTERN = "yyyyMMddHHmmss";

    /**
     * Date and time to the second, without separators, e.g. "20161105143005".
     */
    public static String getDate2String(Date date) {
        return getDate2String(date, DEFAULT_PATTERN);
    }

    public static String getDate2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

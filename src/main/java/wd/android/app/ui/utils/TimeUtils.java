/*
 * Date and time helpers built on TimeUtil. They turn second or millisecond timestamp strings into
 * formatted dates, and they compute local-midnight offsets, yesterday's date and relative "time
 * ago" labels. They also turn millisecond counts into hh:mm:ss text and give month lengths. Most
 * methods use the default time zone, and parse failures in the timestamp formatters fall back to
 * the current time rather than throwing.
 */
package wd.android.app.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import wd.android.util.util.TimeUtil;

/**
 *时间帮助类
 */

public class TimeUtils extends TimeUtil {

    /**
     * Strings longer than 10 characters are read as milliseconds, and shorter ones as seconds
     * times 1000. So "1500000000" and "1500000000000" give the same day. A null or non-numeric
     * value formats today's date instead.
     */
    public static String getDate1(String timestamp) {
        Date d;
        try {
            if (timestamp.trim().length() > 10) {
                d = new Date(Long.parseLong(timestamp));
            } else {
                d = new Date(Long.parseLong(timestamp) * 1000);
            }
        } catch (Exception e) {
            d = new Date();
        }
        return TimeUtil.getDate2String(d, "yyyy-MM-dd");
    }

    /**
     * 获取到实时时间戳
     *
     */
    public static long currentTimeSecond() {
        // Integer division drops the milliseconds, so 1,700,000,000,999 ms gives 1,700,000,000.
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Uses the same seconds-or-milliseconds rule as getDate1, but shows only the minute and second
     * of that instant.
     */
    public static String getDate2(String timestamp) {
        Date d;
        try {
            if (timestamp.trim().length() > 10) {
                d = new Date(Long.parseLong(timestamp));
            } else {
                d = new Date(Long.parseLong(timestamp) * 1000);
            }
        } catch (Exception e) {
            d = new Date();
        }
        return TimeUtil.getDate2String(d, "mm:ss");
    }

    public static String getDate(String timestamp) {
        Date d;
        try {
            if (timestamp.trim().length() > 10) {
                d = new Date(Long.parseLong(timestamp));
            } else {
                d = new Date(Long.parseLong(timestamp) * 1000);
            }
        } catch (Exception e) {
            d = new Date();
        }
        return TimeUtil.getDate2String(d, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 获取距离今天对应天数内0点
     *
     */
    public static long getAtMidnightTimeMillis(int days) {
        // Despite its name, this returns seconds: today's local midnight in seconds minus days
        // times 86400. The product is int, so days must stay below 24856, and negative days give
        // midnights in the future.
        Calendar futureDate = Calendar.getInstance();
        futureDate.set(Calendar.HOUR_OF_DAY, 0);
        futureDate.set(Calendar.SECOND, 0);
        futureDate.set(Calendar.MINUTE, 0);
        futureDate.set(Calendar.MILLISECOND, 0);
        return futureDate.getTimeInMillis() / 1000 - days * 24 * 3600;
    }

    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(currentTimeMillis());
        return sdf.format(date);
    }

    public static String getYesterdayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The offset is exactly 86,400,000 ms, which fits in an int.
        Date date = new Date(currentTimeMillis() - 24 * 3600 * 1000);
        return sdf.format(date);
    }

    /**
     * 获取距离今天若干天前0点的日期字符串
     *
     */
    public static String getRecentDays(int diffDays, String format) {
        Calendar futureDate = Calendar.getInstance();
        futureDate.set(Calendar.HOUR_OF_DAY, 0);
        futureDate.set(Calendar.SECOND, 0);
        futureDate.set(Calendar.MINUTE, 0);
        futureDate.set(Calendar.MILLISECOND, 0);
        // The product is long, so a diffDays of 25 or more does not overflow. The 13-digit result
        // takes the millisecond branch of getDateFormat(long).
        long timeMillis = futureDate.getTimeInMillis() - diffDays * 24L * 3600 * 1000;
        return getDateFormat(timeMillis, format);

    }

    public static String getDescriptionTimeFromTimestamp(String timestampString) {

        // The input must be seconds. Non-numeric text throws NumberFormatException here, because
        // this method does not catch it.
        long timestamp = Long.parseLong(timestampString) * 1000;
        long timeGap = ((System.currentTimeMillis() - timestamp) / 1000);// 与现在时间相差秒数
        System.out.println("timeGap: " + timeGap);
        String timeStringBuilder = null;
        // Gaps over a day show the date through getDate1. Over an hour the hours are floored, so
        // 7,300 s gives "2小时前". Over a minute the minutes are floored. Anything up to 60 s,
        // including a timestamp in the future, gives "1分钟前".
        if (timeGap > 24 * 3600) {// 1天以上
            timeStringBuilder = getDate1(timestampString);

        } else if (timeGap > 3600) {// 1小时-24小时
            timeStringBuilder = timeGap / 3600 + "小时前";
        } else if (timeGap > 60) {// 1分钟-59分钟
            timeStringBuilder = timeGap / 60 + "分钟前";
        } else {// 1秒钟-59秒钟
            timeStringBuilder = "1分钟前";
        }
        return timeStringBuilder;
    }


    public static int getMonthDays(int year, int monthOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is 1-based, so 2 becomes Calendar.FEBRUARY.
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天

        // roll changes only the day field, so rolling day 1 back wraps to the last day of the same
        // month. For example, (2024, 2) gives 29.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int monthDays = calendar.get(Calendar.DATE);
        return monthDays;
    }


    public static boolean isLessOneMinute(String second) {
        boolean lessOneMinute = false;
        try {
            // Negative values also count as under a minute, and unparsable text returns false.
            double seconds = Double.parseDouble(second);
            if (seconds < 60) {
                lessOneMinute = true;
            }
        } catch (NumberFormatException e) {

        }
        return lessOneMinute;
    }

    public static String calculatTime(int msec) {
        int hh = 0;
        int mm = 0;
        int ss = 0;
        String str = "";
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s, which is "01:02:05". Leftover
        // milliseconds are dropped, and hours are not wrapped, so 90,000,000 ms gives "25:00:00".
        hh = msec / (60 * 60 * 1000);
        mm = (msec - hh * 60 * 60 * 1000) / (60 * 1000);
        ss = (msec - hh * 60 * 60 * 1000 - mm * 60 * 1000) / (1000);

        //此处代表秒已经超过60了
        if (ss >= 60) {
            mm = mm + ss / 60;
            ss = ss % 60;
        }
        //此处代表分钟已经超过60了
        if (mm >= 60) {
            hh = hh + mm / 60;
            mm = mm % 60;
        }
        if (hh < 10) {
            str = hh < 10 ? "0" + String.valueOf(hh) : String.valueOf(hh);
        } else {
            str = String.valueOf(hh);
        }
        //自动补零
        str += ":" + (mm < 10 ? "0" + String.valueOf(mm) : String.valueOf(mm));
        //自动补零
        str += ":" + (ss < 10 ? "0" + String.valueOf(ss) : String.valueOf(ss));
        return str;
    }

    public static String getTime2Int(int msec) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // GMT makes the epoch offset read as a plain duration, but the hour wraps at 24, so
        // 90,000,000 ms gives "01:00:00" here.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date date = new Date(msec);
        String dateString = formatter.format(date);
        return formatter.format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text and returns Date.toString() of the result, not a numeric
     * timestamp. Text that fails to parse yields the current time.
     */
    public static String getTimeStamp(String dateTime) {
        Date date;
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = formate.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date.toString();
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // This uses calendar arithmetic, so the result is the previous calendar day even across
        // month or year ends.
        calendar.add(Calendar.DATE, -1);


        return getDate2String(calendar.getTime(),"yyyyMMdd");
    }

    public static long getYesterdayTimeStampSecond(){
        long time=new Date().getTime()/1000-24*60*60;
        return time;
    }

    public static String getDateFormat(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
    public static String getDateFormat(long timestamp, String format) {
        Date date = null;
        // Values with exactly 10 digits are read as seconds and those with exactly 13 as
        // milliseconds. Any other magnitude, such as 999999999 or 0, formats the current time.
        if (timestamp > 999999999 && timestamp < 10000000000L) {
            date = new Date(timestamp * 1000L);
        } else if (timestamp > 999999999999L && timestamp < 10000000000000L) {
            date = new Date(timestamp);
        } else {
            date = new Date();
        }
        return getDateFormat(date, format);
    }

    public static String getDateFormat(String timestamp, String format) {
        long timestampLong = 0;
        try {
            timestampLong = Long.parseLong(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is 13 digits long, so it takes the millisecond branch and formats now.
            timestampLong = System.currentTimeMillis();
        }
        return getDateFormat(timestampLong, format);
    }


}

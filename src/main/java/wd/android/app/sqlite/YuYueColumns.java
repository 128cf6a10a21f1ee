/*
 * Column name constants for cctv_yuyue_table; YuYueHandler takes only logoUrl from here and the
 * other names from UserColumns.
 */
package wd.android.app.sqlite;

import android.provider.BaseColumns;

/**
 * 直播预约
 *
 */
public class YuYueColumns implements BaseColumns {
	public static final String title = "title";
	public static final String st = "st";
	public static final String et = "et";
	public static final String logoUrl = "logoUrl";
	public static final String showTime = "showTime";
	public static final String status="status";
	
	public static final String duration = "duration";
}

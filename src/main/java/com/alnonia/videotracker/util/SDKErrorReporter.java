/*
 * A singleton that logs SDK errors and, once initialize has supplied an app id, channel and
 * Context, posts them to a fixed diagnostics URL at most about once per reportIntervalHours. The
 * last report time is kept in a static field and saved to CookieStore under a profile key built
 * from the app id and channel, so the limit holds across restarts. Report asks getReportState
 * which case applies, then sends, only records the time, or seeds it.
 */
package com.alnonia.videotracker.util;

import android.content.Context;

import com.alnonia.videotracker.core.BrowserOSInfoProvider;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.store.CookieStore;

import java.util.Date;

public class SDKErrorReporter {

	private static String sdkVersionTag = "[VD Tracker Android 2.0.0.0]";

	private static SDKErrorReporter instance = null;
	private static String reportUrl = "http://diag-vd.gridsumdissector.com/";
	private static int reportIntervalHours = 6; // 间隔上报时长，单位：小时
	private static long lastReportTime = -1;

	protected static String _profileKey = null;
	private String appId = null;
	private String channel = null;
	private Context context;

	private boolean initialized = false;

	private SDKErrorReporter() {
	}

	/**
	 * 获取当前的上报状态
	 */
	private int getReportState() {
		// Returns -1 when no time is saved, 1 when the saved time is negative, 0 when more than
		// reportIntervalHours have passed since the last report, and 2 when it is too soon.
		Date now = new Date();
		if (lastReportTime < 0) {
			String saveTimeStr = CookieStore.getInstance(_profileKey, context)
					.getValue("_GVD_TRACKER_LastReportTimeKey");
			if (null == saveTimeStr || saveTimeStr.equals("")) {
				return -1;
			} else {
				// Long.valueOf throws on a non-numeric saved value; Report's catch logs the error.
				lastReportTime = Long.valueOf(saveTimeStr);
				if (lastReportTime < 0) {
					// 如果保存的数据不正确，先设置一个时间
					return 1;
				} else {
					// 如果保存数据正确，再看是否符合上报条件
					if (now.getTime() - lastReportTime > reportIntervalHours
							* 3600 * 1000) {
						return 0;
					}
				}
			}
		} else {
			// 如果内存数据正确，再看是否符合上报条件
			if (now.getTime() - lastReportTime > reportIntervalHours * 3600
					* 1000) {
				return 0;
			}
		}

		return 2;
	}

	private void saveLastReportTime(long time) {
		CookieStore.getInstance(_profileKey, context).addOrSetValue(
				"_GVD_TRACKER_LastReportTimeKey", String.valueOf(time));
	}

	public static synchronized SDKErrorReporter getInstance() {
		if (null == instance) {
			instance = new SDKErrorReporter();

		}
		return instance;
	}

	public void Report(String errorMsg) {
		TrackerLog.e("SDKErrorReporter.Report", errorMsg);

		if (!initialized) {
			return;
		}

		try {
			Date now = new Date();

			// State 2 matches no case, so an error reported too soon is only logged.
			switch (getReportState()) {
			case -1:
				// The first error with no saved time only sets the in-memory time and sends
				// nothing, so the next send in this process comes six hours later.
				lastReportTime = now.getTime();
				return;
			case 0:
				// The body is the version tag, the OS name in brackets, then the message; the time
				// is recorded even if httpPost returned null.
				String postLink = sdkVersionTag + " ["
						+ BrowserOSInfoProvider.getOSName() + "] " + errorMsg;
				HttpHelper.httpPost(reportUrl, postLink);
				lastReportTime = now.getTime();
				saveLastReportTime(lastReportTime);

				break;
			case 1:
				Date initialTime = new Date();
				// Seeds the time one full interval in the past, so the next Report finds the
				// interval elapsed and sends.
				initialTime.setTime(now.getTime() - reportIntervalHours * 3600
						* 1000);
				lastReportTime = initialTime.getTime();
				saveLastReportTime(lastReportTime);

				break;
			}

		} catch (Exception ex) {
			TrackerLog.e("[SDKErrorReporter.Report]",
					"Report bug failed. " + ex.getMessage(), ex);
		}
	}

	public void initialize(String appId, String channel, Context context) {
		this.appId = appId;
		this.channel = channel;
		this.context = context;

		// E.g. appId "A" and channel "web" give "A--web"; the field is static, so a later
		// initialize replaces it everywhere.
		_profileKey = this.appId + "--" + this.channel;
		initialized = true;
	}
}

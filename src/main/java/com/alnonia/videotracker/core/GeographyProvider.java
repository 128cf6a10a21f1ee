/*
 * Supplies a geography string cached in static fields. prepare restores it from the
 * "AlnoniaCommon" cookie store when the stored copy is under an hour old, and otherwise starts a
 * GeoFetchThread. getGeographyInfo answers "-" until infoAvailable turns true. storeGeographyInfo
 * decodes a response, sets the static fields and writes the value and a millisecond timestamp back
 * to the store.
 */
package com.alnonia.videotracker.core;

import android.content.Context;

import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.store.CookieStore;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

@NBSInstrumented
public class GeographyProvider {
	/**
	 * Shared by all callers; filled either from the cookie store in prepare or by
	 * storeGeographyInfo.
	 */
	private static String geographyInfo = null;
	private static Boolean infoAvailable = false;
	/**
	 * Overwritten by every public call and by fetchGeography; storeGeographyInfo persists only
	 * when it is non-null.
	 */
	private static Context context = null;

	// 获取用户位置信息
	private static void fetchGeography(Context context2) {
		context = context2;
		// The fetch runs on its own thread, so the caller of prepare does not wait for it.
		Thread thread = new GeoFetchThread();
		thread.start();
	}

	// 解析字符串构建新的字符串
	static void storeGeographyInfo(String response) {
		// Each dash-separated field must be a decimal character code, e.g. "65-66" becomes "AB"; a
		// non-numeric field throws NumberFormatException before any state changes.
		String[] aryInfoTemp = response.split("-");
		StringBuilder sbTemp = new StringBuilder();
		for (int i = 0; i < aryInfoTemp.length; i++) {
			int info = Integer.parseInt(aryInfoTemp[i]);
			sbTemp.append((char) info);
		}

		infoAvailable = true;
		TrackerLog.i("Info", "Geography info is available.");

		geographyInfo = sbTemp.toString();

		if (context != null) {
			try {
				CookieStore cookieStore = CookieStore.getInstance(
						"AlnoniaCommon", context);
				// 添加或修改GeoGraphyKey
				cookieStore.addOrSetValue("_GVD_TRACKER_GeographyKey",
						geographyInfo);
				// prepare reads this timestamp back to decide whether the stored value has
				// expired.
				cookieStore.addOrSetValue(
						"_GVD_TRACKER_GeoGraphyTimeKey",
						String.valueOf((new Date()).getTime()));
			} catch (Exception e) {
				TrackerLog.e("GeoStore", e.getLocalizedMessage());
			}
		}
	}

	static String httpGet(String url) throws ClientProtocolException,
			IOException {
		String str = null;

		try {
			HttpGet httpGet = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = NBSInstrumentation.execute(httpClient, httpGet);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Any non-200 status yields null rather than an exception.
			if (statusCode != HttpURLConnection.HTTP_OK) {
				str = null;
			} else {
				str = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			// Failures are logged and turned into null, so callers must check for null.
			TrackerLog.e("GeoStore", e.getLocalizedMessage());
			str = null;
		}
		return str;
	}

	// 返回数据
	public static String getGeographyInfo(Context context2) {
		context = context2;
		TrackerLog.i("Info", "GeographyInfo is " + geographyInfo);
		TrackerLog.i("Info", "_isInfoAvailable = " + infoAvailable.toString());
		// Even when prepare finds a fresh cached value, this call still returns "-"; only later
		// calls see it.
		String geo = "-";
		if (!infoAvailable) {
			prepare(context);
		} else {
			geo = geographyInfo;
		}
		return geo;
	}

	// 从cookie中读取数据，如果失败则通过网络加载
	public static void prepare(Context context2) {
		context = context2;
		if (!infoAvailable) {
			CookieStore cookieStore = CookieStore.getInstance("AlnoniaCommon",
					context2);
			String geoObj = cookieStore
					.getValue("_GVD_TRACKER_GeographyKey");
			TrackerLog.i("Info", "获取信息 geo object");
			cookieStore = CookieStore.getInstance("AlnoniaCommon", context2);
			String timeObj = cookieStore
					.getValue("_GVD_TRACKER_GeoGraphyTimeKey");
			TrackerLog.i("Info", "获取信息的日期 Geo Object");

			if (geoObj == null || timeObj == null) {
				TrackerLog.i("Info", "Geo无信息");
				fetchGeography(context2);
				return;
			}

			// The time is stored as epoch milliseconds; a value saved 30 minutes ago gives a
			// difference of 1,800,000, under the 3,600,000 limit, so the cached value is used.
			double now = Double.parseDouble(timeObj);
			Date date = new Date();
			TrackerLog.i("Info",
					"时间差为" + String.valueOf(date.getTime() - now));
			if (date.getTime() - now > 60*60*1000) {
				TrackerLog.i("Info", "数据过期");
				fetchGeography(context2);
			} else {
				infoAvailable = true;
				geographyInfo = geoObj;
			}
		}
	}
}

/*
 * Reads the app version and channel from the application's manifest meta-data into an AppInfo.
 * Each missing key becomes "-". Lookup failures are reported through ExceptionSender, and the
 * AppInfo is still returned with whatever fields were set.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;

public class AppProvider {

	/**
	 * @brief get AppInfo
	 * @param context
	 *            Context object
	 * @return AppInfo
	 */
	public static AppInfo GetAppInfo(Context context) {
		AppInfo appInfo = new AppInfo();
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			
			Bundle bundle = ai.metaData;
			// metaData is null when the manifest declares no meta-data. The resulting
			// NullPointerException lands in the catch below, and neither field is set.
			String strBundle = bundle
					.getString(ConfigManager.APPVERSION);
			if (strBundle != null) {
				appInfo.setAppVersion(strBundle);	
			}else{
				appInfo.setAppVersion("-");
			}

			strBundle = bundle.getString(ConfigManager.CHANNEL);
			if (null != strBundle) {
				appInfo.setChannel(strBundle);
			} else {
				appInfo.setChannel("-");
			}
		}catch (PackageManager.NameNotFoundException ex) {
			ExceptionSender exSender = new ExceptionSender(context);
			exSender.handleError("Failed to get AppInfo, NameNotFound: " + ex.getLocalizedMessage(),"ERROR",ex,context);
		}catch (NullPointerException ex){
			ExceptionSender exSender = new ExceptionSender(context);
			exSender.handleError("Failed to get AppInfo, NullPointer: " + ex.getLocalizedMessage(),"ERROR",ex,context);
		}
		// Returned even after an error, so callers such as LaunchProvider can read its getters
		// directly.
		return appInfo;
	}
}

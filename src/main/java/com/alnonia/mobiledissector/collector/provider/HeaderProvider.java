/*
 * Builds the Header for an outgoing record from cached session state (launch length, session id,
 * send number), the current policy type and the app key from manifest meta-data. Any failure is
 * reported through ExceptionSender, and the header is returned with the fields set before the
 * failure.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;

public class HeaderProvider {
	
	/**
	 * @brief 
	 *        get Header Entity
	 * @param object of Activity
	 * @return Header
	 */
    public static Header getHeader(Activity activity) {
    	WrapCache cache = new WrapCache(activity);	
    	Header header = new Header();
    	try {
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			header.setDuration( cache.readLaunchLength() );
			// Defaults to 0. LaunchProvider.generalLastRecord overwrites it with 1 for the final
			// record.
			header.setIsEnd(0);
			header.setPolicy(PolicyManager.getCurrentPolicy(activity).getPolicyType());
			header.setSessionId(cache.readSessionID());
			header.setSN(cache.getSendNumber());
			// Set last, so a null metaData bundle throws here only after all cached fields are
			// already filled.
			header.setAppKey(bundle.getString(ConfigManager.APPKEY));
		} catch (Exception ex) {
			ExceptionSender exSender = new ExceptionSender(activity);
            exSender.handleError("JSONException in HeaderProvider"+ ex.getLocalizedMessage(),"ERROR",ex,activity);
		}
		return header;
	}
}

/*
 * Collects operating-system and environment details into an OSInfo: release name, mod name,
 * language, a numeric timezone offset, carrier, a coarse network family and root status. getOSInfo
 * calls each private helper once. Most helpers catch their own failures and fall back to a fixed
 * value, so one failed lookup does not stop the rest.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.util.RootTool;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.TimeZone;

public class OSProvider {

	/**
	 * @brief get OSInfo
	 * @param context of activity
	 * @return OSInfo
	 */
	public static OSInfo getOSInfo(Context activity) {
		OSInfo ip = new OSInfo();
		ip.setOSName("android " + Build.VERSION.RELEASE);
		ip.setModName(getModName(activity));
		ip.setLanguage(Locale.getDefault().getLanguage());
		ip.setTimezone( getTimezone());
		ip.setCarrier(getCarrier(activity));
		ip.setAccessType(getNetwork(activity));
        ip.setIsRoot(isRoot());
		return ip;
	}

	private static String getTimezone(){
		TimeZone tz = TimeZone.getDefault();
		// The short display name of the default zone, in the form "GMT+08:00".
		String tzIdGMT = TimeZone.getTimeZone(tz.getID()).getDisplayName(false, TimeZone.SHORT); 
		String timezone = "8";
		try{
			// For "GMT+08:00", '+' is at index 3 and substring(4,6) gives "08", dropping the sign.
			// For "GMT-05:00", substring(3,6) gives "-05", keeping the sign. Minutes are dropped.
			// A name with neither sign makes indexOf return -1, substring throws, and the catch
			// keeps "8".
			if( tzIdGMT.contains("+") ){
				int index = tzIdGMT.indexOf('+');
				timezone = tzIdGMT.substring(index+1, index+3);
			}else{
				int index = tzIdGMT.indexOf('-');
				timezone = tzIdGMT.substring(index, index+3);
			}
		}catch(Exception e){
			// keep the default value 8
		}
		return timezone;
	}
	private static String getModName(Context activity) {
		final int bufferSize = 1024;
		Process p;
		String line;
		String mod;
		p = null;
		line = null;
		mod = null;
		BufferedReader input = null;
		try {
			// Reads the first line printed by the system getprop command for ro.modversion.
			p = Runtime.getRuntime().exec("getprop ro.modversion");
			input = new BufferedReader(new InputStreamReader(p.getInputStream()),bufferSize);
			line = input.readLine();
			input.close();
		} catch (IOException ex) {
			TrackerLog.e("GSTracker", ex.getLocalizedMessage());
			// On IOException null is returned. The finally block still runs first and closes the
			// reader.
			return mod;
		} finally {
			if (input != null){
				try {
					input.close();
				} catch (IOException e) {
					TrackerLog.e("GSTracker", e.getLocalizedMessage());
				}
			}
				
		}
		// An unset property prints an empty line, so Build.DISPLAY is used instead.
		if (line == null || line.length() == 0) {
			line = Build.DISPLAY;
		}
		return line;
	}
	private static String getCarrier(Context activity){
		String carrier = "-";
        try { 
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // CDMA phones skip the operator name and keep "-".
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                carrier = tm.getNetworkOperatorName();
            }
            // An empty operator name is replaced by "-" so the field is not sent blank.
            if( carrier.equals("") ){
            	carrier = "-";
            }
        } catch (Exception ex) {      
        }
        return carrier;
	}
    private static String getNetwork(Context activity){
        String mobileType = "NOTAVAILABLE";
        try{
            ConnectivityManager mConnectivityManager=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo=mConnectivityManager.getActiveNetworkInfo();

            // There are three outcomes. An available network gives its type name. A network that
            // is present but unavailable returns "NOTAVAILABLE" at once. With no active network,
            // "NOTAVAILABLE" is kept while the checks below run.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable())
            {
                mobileType= mNetworkInfo.getTypeName();
            }else if(mNetworkInfo != null && !mNetworkInfo.isAvailable())
            {
                return mobileType;
            }
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Mobile connections are reduced to a coarse family. GPRS and EDGE give "GPRS", UMTS,
            // HSUPA and HSPA give "WCDMA", CDMA gives "CDMA", EVDO and 1xRTT give "CDMA2000", and
            // unknown or unlisted radios give "CELLNETWORK".
            if(mobileType.toLowerCase().trim().equals("mobile") ){
                int networkType = tm.getNetworkType();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "CELLNETWORK";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "GPRS";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "WCDMA ";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "WCDMA";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "CDMA";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "CDMA2000";
                    default:
                        /*** 未知网络类型 ***/
                        return "CELLNETWORK";
                }
            } else if (mobileType.toLowerCase().trim() == "wifi") {
                mobileType = "WIFI";
            }
        }catch(Exception ex){

        }
        // Any exception leaves mobileType at the value it last held, either "NOTAVAILABLE" or the
        // type name.
        return mobileType;
    }
    private static int isRoot(){
        RootTool rt = new RootTool();
        // Reported as the int 1 for a rooted device and 0 otherwise.
        return rt.isDeviceRooted()?1:0;
    }
 

}

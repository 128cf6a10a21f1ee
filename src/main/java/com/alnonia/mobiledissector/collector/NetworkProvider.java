/*
 * Gathers the current connection type, a finer mobile subtype and the carrier name into a
 * NetworkInfo entity, using Android's ConnectivityManager and TelephonyManager. getNetworkInfo
 * calls the three private lookups in a fixed order. The access name from getNetwork is passed into
 * getSubNetwork, so the subtype is resolved only for mobile connections and otherwise repeats the
 * access name. Each lookup falls back to the string "None" when nothing usable is found.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.alnonia.mobiledissector.entity.NetworkInfo;

public class NetworkProvider {
	public static NetworkInfo getNetworkInfo(Context activity){
		NetworkInfo networkInfo = new NetworkInfo();
		networkInfo.setAccess(getNetwork(activity));
        // Must run after setAccess, because the subtype is derived from the access name just
        // stored: "WIFI" is copied through unchanged, while "MOBILE" triggers the radio lookup.
        networkInfo.setAccessSubtype(getSubNetwork(activity,networkInfo.getAccess()));
		networkInfo.setCarrier(getCarrier(activity));
		return networkInfo;
	}
	private static String getCarrier(Context activity){
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = "None";
        // CDMA phones keep "None" instead of the operator name.
        if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            carrier = tm.getNetworkOperatorName();
        }
        return carrier;
	}
    private static String getNetwork(Context activity){
        String mobileType = "None";

        ConnectivityManager mConnectivityManager=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mNetworkInfo=mConnectivityManager.getActiveNetworkInfo();
        // A missing or unavailable active network leaves "None", which getSubNetwork then passes
        // through as the subtype.
        if (mNetworkInfo != null && mNetworkInfo.isAvailable())
        {
            mobileType= mNetworkInfo.getTypeName();
        }
        return mobileType;
    }
    private static String getSubNetwork(Context activity,String mobileType){
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String type = mobileType;
        // The match ignores case and surrounding spaces, so "MOBILE" and " mobile " both qualify.
        if(mobileType.toLowerCase().trim().equals("mobile")){
            int networkType = tm.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    type = "UNKNOWN"; break;  /*** 当前网络类型未知 ***/
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    type = "GPRS"; break;  /*** 当前网络类型为GPRS ***/
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    type = "EDGE"; break;  /*** 当前网络类型为EDGE ***/
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    type = "UMTS"; break;  /*** 当前网络类型为UMTS ***/
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    type = "CDMA"; break;  /*** 当前网络类型为CDMA ***/
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    type = "EVDO_0"; break;  /*** 当前网络类型为EVDO_0 ***/
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    type = "EVDO_A"; break;  /*** 当前网络类型为EVDO_A ***/
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    type = "1xRT"; break;  /*** 当前网络类型为1xRT ***/
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    type = "HSDPA "; break;  /*** 当前网络类型为HSDPA ***/
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    type = "HSUPA"; break;  /*** 当前网络类型为HSUPA ***/
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    type = "HSPA"; break;  /*** 当前网络类型为HSPA ***/
                // Any radio type not listed above becomes "None", including later types such as
                // LTE.
                default:
                    /*** 未知网络类型 ***/
                    type = "None"; break;
            }
        }
        return type;
    }
}

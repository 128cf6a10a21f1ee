/*
 * Caches the app's version code and name once, when the class is first loaded, from the package
 * manager, and offers them with a set of static device and account getters. The static block runs
 * on first use of any member, so BaseApp.getApp() must already return the application by then. The
 * other getters return fixed values as shown, and getDevicesAdaptation checks getTerminalType
 * against a comma-separated list.
 */
package wd.android.app.manager;

import android.content.pm.PackageInfo;

import wd.android.framework.BaseApp;
import wd.android.util.applications.AppUtil;

public class DeviceManager {
	
	/**
	 * String form of the integer versionCode, so 42 is stored as "42"; UpgradeManager compares it
	 * both as text and as a number.
	 */
	private static final String versionCodeValue;
	private static final String versionNameValue;

    static {
        // Any exception thrown here surfaces as ExceptionInInitializerError, and later uses of the
        // class then fail with NoClassDefFoundError.
        PackageInfo packageInfo = AppUtil.getPackageInfo(BaseApp.getApp().getPackageManager(), BaseApp.getApp()
                .getPackageName());
        versionCodeValue = String.valueOf(packageInfo.versionCode);
        versionNameValue = packageInfo.versionName;
    }
    /**
     * Read from the application on each call rather than cached like the version values.
     */
    public static String getPackageName() {
        return BaseApp.getApp().getPackageName();
    }

    public static String getVersionCode() {
        return versionCodeValue;
    }

    public static String getVersionName() {
        return versionNameValue;
    }

	
	/**
	 * Returning the empty string makes getDevicesAdaptation return true before it splits anything.
	 */
	public static String getTerminalType() {
		return "";
	}

	public static String getDeviceId() {
		return "";
	}

	public static String getCopyrightId() {
		return "";
	}

	public static String getTVID() {
		return "";
	}
	
	public static String getFirmwareVersion() {
		return "";
	}

	public static String getHardwareVersion() {
		return "";
	}
	
	public static String getFrameworkVersion() {
		return "";
	}

	/**
	 * Returns true when no restriction applies or the current terminal type is in the comma-separated list.
	 */
	public static boolean getDevicesAdaptation(String value) {
		String terminalType = DeviceManager.getTerminalType();
		// A null or empty terminal type counts as no restriction, just like an empty list.
		if(value == null || value.equals("") || terminalType == null || terminalType.equals("")){
			return true;
		}
		
		// For "A,B" and terminal type "B" the split gives ["A","B"] and matches. "A,,B" yields an
		// empty element that the helper skips. Elements are not trimmed, so "A, B" gives " B",
		// which does not match "B".
		String[] array = value.split(new String(","));
		if(array ==null) return true;
		return __getDevicesAdaptation(array, terminalType);
	}	
	/**
	 * Linear scan with exact, case-sensitive equality, returning true at the first match.
	 */
	private static boolean __getDevicesAdaptation(String[] values,String tt){
		for(int i = 0; i < values.length; i++){
			String confTerminalType = values[i];
			if (confTerminalType == null || confTerminalType.equals("")) continue;
			if(confTerminalType.equals(tt)){
				return true;
			}
		}
		return false;
	}
	public static String getSnNum(){
		return "";
	}
	
	public static String getEpgProvince() {
		return "";
	}

	public static String getEpgCityCode() {
		return "";
	}

	public static String getEpgEccoporationCode() {
		return "";
	}

	public static String getEpgEccode() {
		return "";
	}
	public static String getEpgBusinessParam() {
		return "";
	}
	
	public static boolean isEpgLogined() {
		return true;
	}
	
	public static String getEpgUserId() {
		return "";
	}
	
	public static String getEpgToken() {
		return "";
	}
	
	public static String getEpgCpCode() {
		return "";
	}
	public static String getEpgUserGroup() {
		return "";
	}
	public static String getEpgAccountIdentity() {
		return "";
	}
	
	public static String getEpgIndexUrl() {
		return "";
	}
	
	public static String getEpgCmccHomeUrl() {
		return "";
	}
	
	public static String getEpgMobileUserId() {
		return "";
	}
	
	public static String getEpgMobileDeviceId() {
		return "";
	}
	
	public static String getEpgMobileToken() {
		return "";
	}

}

/*
 * Reads a channel name from this app's manifest meta-data under the GRIDSUMTRACKER_CHANNEL key,
 * using the package manager of MainApp.context. If the package lookup throws
 * NameNotFoundException, it returns a fixed fallback name instead. isXiaoMiTVChannel compares the
 * resolved name with one literal.
 */
package wd.android.app.ui.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import wd.android.custom.MainApp;

/**
 * 获取渠道
 */

public class ChannelUtils {

    private static String channelName;

    public static boolean isXiaoMiTVChannel() {
        return getChannelName().equals("xiaomitv");
    }

    /**
     * 获取渠道名称
     *
     */
    public static String getChannelName() {
        // A non-empty value already held in channelName is returned without touching the package
        // manager.
        if (!TextUtils.isEmpty(channelName))
            return channelName;
        String channel = null;
        try {
            ApplicationInfo appInfo = MainApp.context.getPackageManager()
                    .getApplicationInfo(MainApp.context.getPackageName(), PackageManager.GET_META_DATA);
            String key = "GRIDSUMTRACKER_CHANNEL";
            // Bundle.getString returns null when the key is absent, so the caller can receive null
            // here.
            channel = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "OTTguanwang";
        }


        return channel;
    }

}

/*
 * Reports the network as available whenever NetworkUtil's result differs from its NO_NETWORK
 * value.
 */
package wd.android.app.tool;

import android.content.Context;

import wd.android.util.net.NetworkUtil;

public class NetworkUtils {

    public static boolean isNetAvailable(Context context) {
        return NetworkUtil.getNetWorkAvailable(context) != NetworkUtil.NO_NETWORK;
    }
}

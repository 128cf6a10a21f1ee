/*
 * Reports the type of the active, connected network, or a sentinel value when the device is
 * offline.
 */
package wd.android.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * A value that no ConnectivityManager type constant uses, so it cannot be mistaken for a
     * network type.
     */
    public static final int NO_NETWORK = -1000;

    /**
     * The type of the connected network (ConnectivityManager.TYPE_*), or -1000 when there is none.
     */
    public static int getNetWorkAvailable(Context context) {
        // A null context, a missing service, no active network, or one not yet connected all give
        // NO_NETWORK.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NO_NETWORK;
    }
}

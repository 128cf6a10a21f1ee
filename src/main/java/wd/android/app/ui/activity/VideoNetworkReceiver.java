/*
 * Watches connectivity broadcasts for VideoActivity and tells its player controller only when
 * availability actually changes. The last seen state is kept in activity.networkAvailable.
 */
package wd.android.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import wd.android.app.tool.NetworkUtils;

/**
 * 网络监听
 */
class VideoNetworkReceiver extends BroadcastReceiver {

    private final VideoActivity activity;

    VideoNetworkReceiver(VideoActivity activity){
        super();
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean networkAvailable = NetworkUtils.isNetAvailable(context);
            // True when the new and stored states differ. Example: stored true and now false calls
            // onNetworkChanged(false), while true and true does not.
            if (networkAvailable && !activity.networkAvailable  ||
                    !networkAvailable && activity.networkAvailable) {
                Log.e("VideoActivity", "网络变化了!!! :" + networkAvailable + ":)");
                activity.playerController.onNetworkChanged(networkAvailable);
            }
            // Stored on every connectivity broadcast so the next one compares against it.
            activity.networkAvailable = networkAvailable;
        }
    }
}

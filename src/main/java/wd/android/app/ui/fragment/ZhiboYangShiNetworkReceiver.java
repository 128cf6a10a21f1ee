/*
 * Listens for connectivity broadcasts for the CCTV live fragment and restarts the current video
 * when the network returns after being down. The fragment's netAvailable field holds the last
 * known state between broadcasts.
 */
package wd.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import wd.android.app.tool.NetworkUtils;

/**
 * 网络变化广播接收者
 */
class ZhiboYangShiNetworkReceiver extends BroadcastReceiver {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiNetworkReceiver(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored and leave netAvailable unchanged.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {// 网络状态发生变化
            boolean isAvailable = NetworkUtils
                    .isNetAvailable(context);
            // Only a change from unavailable to available replays; repeated broadcasts that report
            // a network while one was already there do nothing.
            if (isAvailable && !zhiboYangShiFragment.netAvailable) {
                Log.e("lkr", "网络变化-有网");
                if (zhiboYangShiFragment.videoView != null) {
                    zhiboYangShiFragment.videoView.playCurrentVideoInfo();
                }
            }
            // The state is stored on every connectivity broadcast, so a later loss followed by a
            // return triggers playback again.
            zhiboYangShiFragment.netAvailable = isAvailable;
        }
    }
}

/*
 * Logs the progress and the outcome of P2P initialisation. None of its callbacks change player
 * state or notify listeners.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import cntv.player.core.CBoxP2P;

import wd.android.app.ui.utils.StringUtils;

class P2pInitListener implements CBoxP2P.OnP2PInitListener {
    final CBoxIjkPlayer player;

    P2pInitListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void p2pInitFailed() {
        Log.e(player.tag, "p2pInitFailed...");
    }

    @Override
    public void p2pInitSuccess() {
        Log.e(player.tag, "p2pInitSuccess...");
    }

    @Override
    public void p2pInitUpdate(String displayInfo) {
        Log.e("devlog", "displayInfo = " + displayInfo);
        // The percentage shown is whatever StringUtils.filterNum returns for displayInfo.
        Log.e("devlog", "p2p正在初始化中(" + StringUtils.filterNum(displayInfo) + "%)");
    }
}

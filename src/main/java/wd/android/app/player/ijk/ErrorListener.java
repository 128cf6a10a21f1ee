/*
 * Handles player errors by setting the current and target state to -1. It then reports a network
 * error if no network is available, or otherwise passes the raw what and extra codes to the
 * listeners.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import wd.android.app.tool.NetworkUtils;

class ErrorListener implements IMediaPlayer.OnErrorListener {
    final CBoxIjkPlayer player;

    ErrorListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(player.tag, "IjkPlayer_Error:" + " what=" + what + "——" + "extra=" + extra);
        // 异常
        player.currentState = -1;
        player.targetState = -1;
        if (!NetworkUtils.isNetAvailable(player.appContext)) {
            // 网络异常（拦截）
            Log.e(player.tag, "IjkPlayer_Error: 网络异常（拦截）");
            player.playerListeners.onNetworkError(player);
        } else {
            if (player.playerListeners != null) {
                player.playerListeners.onError(player, what, extra);
            }
        }
        // Returning true marks the error as handled, so the player does not also fire its
        // completion callback.
        return true;
    }
}

/*
 * Receives buffering progress from the native player, stores the percentage on the owning player,
 * and forwards it to the player's listeners when any are registered.
 */
package wd.android.app.player.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final CBoxIjkPlayer player;

    BufferingUpdateListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        player.bufferPercentage = percent;
        if (player.playerListeners != null) {
            player.playerListeners.onBufferingUpdate(player, percent);
        }
    }
}

/*
 * Handles the end of playback. It sets both the current and target state to 5 and stops progress
 * updates, then uses position and duration to decide whether the stream really finished.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final CBoxIjkPlayer player;

    CompletionListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // 播放结束
        player.currentState = 5;
        player.targetState = 5;

        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Cancels pending messages with what 2, which ProgressHandler posts again every 500 ms.
        player.handler.removeMessages(2);

        Log.e(player.tag, "Completion*Position=" + position);
        Log.e(player.tag, "Completion*Duration=" + duration);

        // For example, duration 60000 and position 58500 leave 1500, which is under 3000, so
        // playback counts as completed. Position 30000 counts as an error completion.
        if (duration > 0 && (duration - position) < 3000) {
            Log.e(player.tag, "IjkPlayer_OnCompletion");
            // 播放完成
            player.playerListeners.onProgressUpdate(player, duration, duration);
            player.playerListeners.onCompletion(player);
        } else {
            Log.e(player.tag, "IjkPlayer_OnErrorCompletion");
            player.playerListeners.onErrorCompletion(player);
        }
    }
}

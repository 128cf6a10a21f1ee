/*
 * Drives periodic progress reports. Each message with what 2 reads the position and duration from
 * the player, reports them, and posts the next message 500 ms later.
 */
package wd.android.app.player.ijk;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final CBoxIjkPlayer player;

    ProgressHandler(CBoxIjkPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 进度更新
            case 2:
                if (player.playerListeners != null) {
                    long position = player.getCurrentPosition();
                    long duration = player.getDuration();

                    // If the duration is not positive, the break skips the reschedule and the loop
                    // stops. It only restarts when another message 2 is sent.
                    if (duration <= 0) {
                        break;
                    }

                    player.playerListeners.onProgressUpdate(player, position, duration);
                }

                msg = obtainMessage(2);
                sendMessageDelayed(msg, 500);
                break;
        }
    }
}

/*
 * Rewinds a MediaPlayer to the start each time its playback completes.
 */
package wd.android.app.ui.activity;

import android.media.MediaPlayer;

class CaptureCompletionListener implements MediaPlayer.OnCompletionListener{
    final CaptureActivity activity;

    CaptureCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Only moves the position to 0 and does not start playback again.
        player.seekTo(0);
    }
}

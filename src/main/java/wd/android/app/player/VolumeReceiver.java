/*
 * Broadcast receiver that reads the music stream volume and copies it into the controller's
 * current volume, volume bar and gesture pixel distance, so all three follow the system value.
 */
package wd.android.app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Follows system volume changes: the volume bar, the gesture's base volume and its pixel distance
 * take the new stream volume.
 */
class VolumeReceiver extends BroadcastReceiver {
    final CBoxMediaController controller;

    VolumeReceiver(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is updated before the controller has an AudioManager.
        if (controller.audioManager == null) return;
        int volume = controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        controller.currentVolume = volume;
        controller.setVolumeSeekProgress(volume);
        controller.setVolumeCountPx(volume);
    }
}

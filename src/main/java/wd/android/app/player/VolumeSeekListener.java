/*
 * Connects the volume seek bar to the audio level. Every change updates the mute icon and
 * lastVolume, but only a change made by the user calls setVolume.
 */
package wd.android.app.player;

import android.widget.SeekBar;

import cn.solnemex.R;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CBoxMediaController controller;

    VolumeSeekListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing happens until audioManager exists, and lastVolume is not updated either.
        if(this.controller.audioManager != null) {
            // The mute icon shows only at progress 0.
            this.controller.volumeBtn.setBackgroundResource(progress == 0?R.drawable.mute_icon2:R.drawable.view_seek_bar_video_volume);
            if(fromUser) {
                // Volume changes by the difference from lastVolume, for example from 5 to 8 gives
                // setVolume(3). Changes made by code, such as from the gesture handler, skip this
                // step.
                this.controller.setVolume(progress - this.controller.lastVolume);
            }

            this.controller.lastVolume = progress;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

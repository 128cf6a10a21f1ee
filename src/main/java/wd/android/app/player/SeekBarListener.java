/*
 * Connects the main seek bar to playback. Only releasing the bar causes a seek, and intermediate
 * progress changes are ignored.
 */
package wd.android.app.player;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CBoxMediaController controller;

    SeekBarListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // seekingFlag stays true from touch start until release.
        this.controller.seekingFlag = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(this.controller.mediaListener != null) {
            // Example: progress 500 with durationMs 120000 gives 500 × 120000 / 1000 = 60000 ms.
            long position = this.controller.seekBar.getProgress() * this.controller.durationMs / 1000L;
            this.controller.mediaListener.onSeekTo(position);
        }

        this.controller.seekingFlag = false;
    }
}

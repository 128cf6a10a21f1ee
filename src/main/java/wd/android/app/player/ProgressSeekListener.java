/*
 * Connects the top progress bar to playback. Every progress change refreshes the preview. Touching
 * the bar sets seekingFlag, and releasing it sends one onSeekTo with the position worked out from
 * the bar.
 */
package wd.android.app.player;

import android.widget.SeekBar;

/**
 * Seek listener for topSeek. The preview updates on every change, not only on user
 * changes.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CBoxMediaController controller;

    ProgressSeekListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.controller.updateProgressPreview(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.controller.seekingFlag = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(this.controller.mediaListener != null) {
            // Progress is in thousandths of durationMs, for example 500 × 120000 / 1000 = 60000
            // ms.
            long position = this.controller.topSeek.getProgress() * this.controller.durationMs / 1000L;
            this.controller.mediaListener.onSeekTo(position);
        }

        // The flag is cleared after onSeekTo, so it stays set while the listener handles the seek.
        this.controller.seekingFlag = false;
    }
}

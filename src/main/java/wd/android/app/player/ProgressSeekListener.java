package wd.android.app.player;

import android.widget.SeekBar;

/**
 * Seek listener for progressSeekBar. The preview updates on every change, not only on user
 * changes.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CBoxMediaController controller;

    ProgressSeekListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.controller.updateSeekProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.controller.dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(this.controller.controlListener != null) {
            // The seek is sent only on release, using the same per-mille mapping as
            // SeekBarListener.
            long position = this.controller.progressSeekBar.getProgress() * this.controller.duration / 1000L;
            this.controller.controlListener.onSeekTo(position);
        }

        this.controller.dragging = false;
    }
}

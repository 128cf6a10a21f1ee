/*
 * Maps touch gestures on the gesture view to controller actions. Drags seek or time-shift and set
 * volume, taps show or hide the controls, and a double tap asks for play/pause. During a drag,
 * accumulators and seekingFlag are kept in the controller. onActionUp resets them and commits the
 * seek in the way that suits the current playInfo flag.
 */
package wd.android.app.player;

import android.media.AudioManager;
import android.util.Log;

import wd.android.app.player.view.GestureControlView;

class GestureListener implements GestureControlView.OnGestureControlListeners {
    final CBoxMediaController controller;

    GestureListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onActionUp() {
        // The drag accumulators are reset on every release, even when no seek was in progress, so
        // the next gesture starts from zero.
        this.controller.dragOffset = 0L;
        this.controller.seekAccum = 0;
        this.controller.seekStepsDone = 0;
        if(this.controller.playInfo != null && this.controller.seekingFlag) {
            this.controller.seekingFlag = false;
            // Flags 102, 103 and 106 commit through onSeekTo. Flags 104 and 105 commit through the
            // time-shift view instead.
            if(this.controller.playInfo.getFlag() == 102 || this.controller.playInfo.getFlag() == 103 || this.controller.playInfo.getFlag() == 106) {
                if(this.controller.mediaListener != null) {
                    // topSeek progress is read in thousandths of the duration, for example 250 ×
                    // 600000 ms / 1000 = 150000 ms.
                    long position = this.controller.topSeek.getProgress() * this.controller.durationMs / 1000L;
                    this.controller.mediaListener.onSeekTo(position);
                    this.controller.hideCenterProgress();
                }
            } else if(this.controller.playInfo.getFlag() == 105 || this.controller.playInfo.getFlag() == 104) {
                // backPosition is cleared before the time-shift view is told the drag ended.
                this.controller.backPosition = 0;
                this.controller.timeShiftView.onStopTrackingTouch();
                this.controller.hideCenterProgress();
            }
        }

    }

    @Override
    public void onDoubleTap() {
        Log.e("PlayerLog", "双击");
        if(this.controller.mediaListener != null) {
            this.controller.mediaListener.onPlayPauseChanged();
        }

    }

    /**
     * Brightness gestures are ignored.
     */
    @Override
    public void onLightProgressChanged(float distance) {
    }

    @Override
    public void onSingleTap() {
        Log.e("PlayerLog", "单击");
        if(this.controller.isShowing()) {
            this.controller.hide();
        } else {
            this.controller.show();
        }

    }

    @Override
    public void onVideoProgressChanged(float distance) {
        // Drag-seeking is disabled only for flag 101. A null playInfo still lets the seek run, and
        // both the normal seek and the time-shift seek receive the distance.
        if(this.controller.playInfo == null || this.controller.playInfo.getFlag() != 101) {
            this.controller.seekingFlag = true;
            this.controller.seekByGesture(distance);
            this.controller.seekTimeShiftBy(distance);
        }

    }

    @Override
    public void onVolumeProgressChanged(float distance) {
        // Example: with maxVolume 15, a gesture height of 600 and an accumulated fraction of 200,
        // the volume is 15 × 1000 × 200 / 600 / 1000 + 0.5 = 5.5, truncated to 5.
        this.controller.gestureFraction = this.controller.gestureFraction + distance;
        int maxVolume = this.controller.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int gestureHeight = (int)(this.controller.gestureView.getMeasuredHeight() * this.controller.dragFactor);
        // map the accumulated scroll distance onto the stream's volume range
        int volume = (int)(maxVolume * 1000 * this.controller.gestureFraction / gestureHeight / 1000.0F + 0.5F);
        // Clamping also resets gestureFraction to the edge it passed, so dragging back responds at
        // once and does not first undo the overshoot.
        if(volume < 0) {
            volume = 0;
            this.controller.gestureFraction = 0.0F;
        } else if(volume > maxVolume) {
            volume = maxVolume;
            this.controller.gestureFraction = gestureHeight;
        }

        this.controller.volumeSeek.setProgress(volume);
        // setVolume gets the change from currentVolume, not the absolute level.
        this.controller.setVolume(volume - this.controller.currentVolume);
    }
}

/*
 * Handles a tap on the centre lock area. When the player is locked and the lock image is visible,
 * it unlocks the player, shows the controls and passes the new lock state to the gesture view.
 * Otherwise, when the live-back toast is showing during flag 104 or 105 playback, it hides the
 * centre bar and asks mediaListener to return to live.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LockClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    LockClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A tap on the visible lock view while locked unlocks the player.
        if(this.controller.lockImage.getVisibility() == View.VISIBLE && this.controller.isLocking()) {
            // locked is cleared before setLocking, so the gesture view receives false and stops
            // blocking gestures.
            this.controller.locked = false;
            this.controller.show();
            this.controller.hideCenterBar();
            if(this.controller.gestureView != null) {
                this.controller.gestureView.setLocking(this.controller.locked);
            }
        } else if(this.controller.liveBackToast.getVisibility() == View.VISIBLE && (this.controller.playInfo.getFlag() == 104 || this.controller.playInfo.getFlag() == 105) && this.controller.mediaListener != null) {
            this.controller.hideCenterBar();
            this.controller.mediaListener.onBackLive(this.controller.playInfo);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Applies the starting screen mode once, on the first global layout pass: full screen if
 * onlyFullScreen is set, windowed otherwise.
 */
package wd.android.app.player;

import android.view.ViewTreeObserver;

class FullScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CBoxMediaController controller;

    FullScreenLayoutListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes do not apply the mode again.
        this.controller.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if(this.controller.onlyFullScreen) {
            this.controller.fullScreen = true;
            this.controller.enterFullScreenUi();
        } else {
            this.controller.fullScreen = false;
            this.controller.exitFullScreenUi();
        }

    }
}

/*
 * Keeps the controller's fullScreen flag, its screen toggle and its full-screen UI in step with a
 * checked-state change, then reports the new state to mediaListener.
 */
package wd.android.app.player;

import android.widget.CompoundButton;

class FullScreenCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final CBoxMediaController controller;

    FullScreenCheckListener2(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This acts only when the new state differs from the flag, so a repeat call with the same
        // value, such as one caused by setChecked, does nothing.
        if(isChecked == !this.controller.fullScreen) {
            this.controller.fullScreen = isChecked;
            this.controller.screenToggle.setChecked(this.controller.fullScreen);
            if(this.controller.fullScreen) {
                this.controller.enterFullScreenUi();
            } else {
                this.controller.exitFullScreenUi();
            }

            this.controller.mediaListener.onFullScreenSwitch(this.controller.fullScreen);
        }

    }
}

/*
 * Hides the controller when a MSG_HIDE_DELAY message arrives and ignores every other message.
 */
package wd.android.app.player;

import android.os.Handler;
import android.os.Message;

class ControlHideHandler extends Handler {
    final CBoxMediaController controller;

    ControlHideHandler(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            // Falling through into the empty default after hide() changes nothing.
            case CBoxMediaController.MSG_HIDE_DELAY:
                this.controller.hide();
            default:
        }
    }
}

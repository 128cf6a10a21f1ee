/*
 * A handler subclass that keeps a reference to the update dialog it belongs to; its handleMessage
 * only reads the message's what code.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class ConfirmUpdataHandler extends MyHandler {
    final ConfirmUpdataDialog dialog;

    ConfirmUpdataHandler(ConfirmUpdataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}

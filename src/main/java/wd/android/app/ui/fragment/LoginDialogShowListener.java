/*
 * Reports a login dialog being shown for LiveChatFragment. It logs the event and, when
 * chatListener is set, calls its showLoginDialog.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;

import wd.android.util.util.MyLog;

class LoginDialogShowListener implements DialogInterface.OnShowListener {
    final LiveChatFragment fragment;

    LoginDialogShowListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MyLog.e("showLoginDialog");
        // If chatListener is null, only the log line is written.
        if (this.fragment.chatListener != null) {
            this.fragment.chatListener.showLoginDialog();
        }
    }
}

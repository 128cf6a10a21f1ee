/*
 * Reports a login dialog dismissal from LiveChatFragment. It logs the event and, when chatListener
 * is set, calls its dismissLoginDialog.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;

import wd.android.util.util.MyLog;

class LoginDialogDismissListener implements DialogInterface.OnDismissListener {
    final LiveChatFragment fragment;

    LoginDialogDismissListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MyLog.e("dismissLoginDialog");
        // If chatListener is null, only the log line is written.
        if (this.fragment.chatListener != null) {
            this.fragment.chatListener.dismissLoginDialog();
        }
    }
}

/*
 * Confirm handler for IsLoginDialog. It asks LiveChatFragment to open its login dialog, then
 * dismisses the IsLoginDialog it was built with.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.IsLoginDialog;

class LoginDialogConfirmListener implements IsLoginDialog.ConfirmListener {
    final LiveChatFragment fragment;
    final IsLoginDialog loginDialog;

    LoginDialogConfirmListener(LiveChatFragment fragment, IsLoginDialog isLoginDialog) {
        this.fragment = fragment;
        this.loginDialog = isLoginDialog;
    }

    @Override
    public void onConfirm() {
        // openLoginDialog is called before dismiss, while the confirm dialog is still showing.
        this.fragment.openLoginDialog();
        this.loginDialog.dismiss();
    }
}

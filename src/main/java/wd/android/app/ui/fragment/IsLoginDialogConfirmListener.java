/*
 * Handles the confirm button of an IsLoginDialog by asking the fragment to show its login dialog
 * and then dismissing this prompt.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.IsLoginDialog;

class IsLoginDialogConfirmListener implements IsLoginDialog.ConfirmListener {

    IsLoginDialogConfirmListener(VideoHuDongLiveRightBaseTagFragment fragment, IsLoginDialog isLoginDialog) {
        this.fragment = fragment;
        this.isLoginDialog = isLoginDialog;
    }

    final VideoHuDongLiveRightBaseTagFragment fragment;
    final IsLoginDialog isLoginDialog;

    @Override
    public void onConfirm() {

        // The login dialog is requested before this prompt is dismissed.
        fragment.showLoginDialog();

        isLoginDialog.dismiss();
    }
}

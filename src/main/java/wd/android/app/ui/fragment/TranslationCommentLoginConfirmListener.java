/*
 * When the user confirms the login prompt dialog, this opens the login activity through the
 * fragment's startLoginActivity.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.IsLoginDialog;

class TranslationCommentLoginConfirmListener implements IsLoginDialog.ConfirmListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentLoginConfirmListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.startLoginActivity();
    }
}

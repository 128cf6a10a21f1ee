/*
 * On a successful login from the comment screen, this shows a short login-success card through the
 * fragment helper, skipping it when the helper is null. A failed login does nothing here.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

class TranslationCommentLoginListener implements LoginDialog.OnLoginListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentLoginListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public void onSuccess() {
        PostCardDialog dialog = new PostCardDialog();
        dialog.setContent("登陆成功");
        if (this.fragment.mFragmentHelper != null) {
            this.fragment.mFragmentHelper.showDialog(null, dialog);
        }
    }

    @Override
    public void onFailure() {
    }
}

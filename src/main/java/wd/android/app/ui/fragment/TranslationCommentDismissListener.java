/*
 * Runs when the login dialog over the comment screen is dismissed and toggles the soft keyboard
 * through the activity's InputMethodManager. The 0 requests no show flag, and HIDE_NOT_ALWAYS is
 * the hide flag.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class TranslationCommentDismissListener implements LoginDialog.OnDismissListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentDismissListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    /**
     * toggleSoftInput flips the keyboard: it shows it if hidden and hides it if shown.
     */
    @Override
    public void dismiss() {
        ((InputMethodManager) this.fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

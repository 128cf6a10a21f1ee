package wd.android.app.ui.fragment;

import android.view.inputmethod.InputMethodManager;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class TranslationCommentDismissListener implements LoginDialog.OnDismissListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentDismissListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    /**
     * toggleSoftInput flips the keyboard: it shows it if hidden and hides it if shown. hideFlags 2
     * is HIDE_NOT_ALWAYS.
     */
    @Override
    public void dismiss() {
        ((InputMethodManager) this.fragment.mActivity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}

/*
 * Hides the soft keyboard when the login dialog closes. It reaches the activity through
 * confirmListener, then its web view client, then that client's fragment.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class InputMethodDismissListener implements LoginDialog.OnDismissListener {
        final LoginPromptConfirmListener confirmListener;

        InputMethodDismissListener(LoginPromptConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void dismiss() {
            InputMethodManager imm = (InputMethodManager) confirmListener.webViewClient.fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the hide call runs only when an
            // InputMethodManager is obtained; the decor view's window token identifies the window.
            if (imm != null) {
                imm.hideSoftInputFromWindow(confirmListener.webViewClient.fragment.mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

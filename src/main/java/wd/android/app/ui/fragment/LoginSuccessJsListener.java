/*
 * After a successful login from the interact-tag page, tells the page's JavaScript about it.
 * Failure does nothing.
 */
package wd.android.app.ui.fragment;

import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.fragment.dialog.LoginDialog;

class LoginSuccessJsListener implements LoginDialog.OnLoginListener {
        final LoginPromptConfirmListener confirmListener;

        LoginSuccessJsListener(LoginPromptConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onSuccess() {
            // Skipped when the fragment's WebView is null.
            if (confirmListener.webViewClient.fragment.webView != null) {
                confirmListener.webViewClient.fragment.webView.loadUrl("javascript:shareForAndroid()");
                // The user id and verify code are passed to the page only if the helper reports a
                // logged-in user, each wrapped in single quotes as JavaScript string arguments.
                if (LoginHelper.getInstance().isLoginSuccess()) {
                    confirmListener.webViewClient.fragment.webView.loadUrl("javascript:cboxGetUserStatus('" + LoginHelper.getInstance().getLoginRes().user_seq_id + "','" + LoginHelper.getInstance().getVerifyCode() + "')");
                }
            }
        }

        @Override
        public void onFailure() {
            // empty
        }


    }

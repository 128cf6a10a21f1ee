/*
 * Runs when the user confirms the "not logged in" prompt and opens the login dialog through the
 * fragment's helper. Its success listener pushes the login to the web page and its dismiss
 * listener hides the keyboard.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.app.ui.fragment.dialog.LoginDialog;

class LoginPromptConfirmListener implements IsLoginDialog.ConfirmListener {
        final InteractTagWebViewClient webViewClient;

        LoginPromptConfirmListener(InteractTagWebViewClient webViewClient) {
            this.webViewClient = webViewClient;
        }

        @Override
        public void onConfirm() {
            LoginDialog dialog = new LoginDialog(
                    webViewClient.fragment.mActivity,
                    webViewClient.fragment.mFragmentHelper);
            // Both listeners are attached before the dialog is shown, so no callback can be
            // missed.
            dialog.setOnLoginListener(new LoginSuccessJsListener(this));
            dialog.setOnDismissListener(new InputMethodDismissListener(this));
            webViewClient.fragment.mFragmentHelper.showDialog(null, dialog);
        }
    }

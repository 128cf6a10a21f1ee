/*
 * After a successful login from the LoginDialog, calls JavaScript functions in the WebActivity's
 * page so the page can react to the new login.
 */
package wd.android.app.ui.activity;

import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.fragment.dialog.LoginDialog;

/**
 * 登录成功的监听
 */
class LoginSuccessListener implements LoginDialog.OnLoginListener {

    private final IsLoginConfirmListener owner;

    LoginSuccessListener(IsLoginConfirmListener isLoginConfirmListener){
        owner=isLoginConfirmListener;
    }

    @Override
    public void onSuccess() {

        if(owner.owner.activity.webView != null) {
            // shareForAndroid is called on every success while the web view exists, whatever the
            // login state.
            owner.owner.activity.webView.loadUrl(
                    "javascript:shareForAndroid()");

            // The status call is sent only when LoginHelper reports success. It passes user_seq_id
            // and the verify code as two single-quoted string arguments.
            if(LoginHelper.getInstance().isLoginSuccess()) {
                owner.owner.activity.webView.loadUrl(
                        "javascript:cboxGetUserStatus('" + LoginHelper.getInstance().getLoginRes().user_seq_id + "','"+
                                LoginHelper.getInstance().getVerifyCode() + "')");
            }
        }
    }

    /**
     * A failed login is ignored and the page stays as it was.
     */
    @Override
    public void onFailure() {
    }
}

/*
 * Hides the soft keyboard when the LoginDialog opened by IsLoginConfirmListener is dismissed,
 * reaching the WebActivity through the chain of owners.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import wd.android.app.ui.fragment.dialog.LoginDialog;

/**
 * 登录框消失的监听
 */
class LoginDismissListener implements LoginDialog.OnDismissListener {

    private final IsLoginConfirmListener owner;

    LoginDismissListener(IsLoginConfirmListener isLoginConfirmListener){
        owner=isLoginConfirmListener;
    }

    @Override
    public void dismiss() {
        //关闭时隐藏键盘
        InputMethodManager imm = (InputMethodManager) owner.owner.activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is done.
        if (imm != null) {
            // The decor view's window token targets the whole activity window, so the keyboard
            // closes whichever field had focus.
            imm.hideSoftInputFromWindow(owner.owner.activity.context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}

/*
 * Runs when the user confirms the is-login prompt raised by WebPageViewClient. It builds a
 * LoginDialog wired to LoginSuccessListener and LoginDismissListener and shows it through the
 * activity's fragment helper.
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.app.ui.fragment.dialog.LoginDialog;

class IsLoginConfirmListener implements IsLoginDialog.ConfirmListener {

    /**
     * The two login listeners reach the WebActivity through this field's activity.
     */
    final WebPageViewClient owner;

    IsLoginConfirmListener(WebPageViewClient webPageViewClient){
        owner =webPageViewClient;
    }

    @Override
    public void onConfirm() {
        LoginDialog d = new LoginDialog(owner.activity.context, owner.activity.mFragmentHelper);
        //点击登录
        d.setOnLoginListener(new LoginSuccessListener(this));
        //点击登录的弹出框消失
        d.setOnDismissListener(new LoginDismissListener(this));
        // Without a fragment helper the dialog is built but never shown.
        if (owner.activity.mFragmentHelper != null) {
            owner.activity.mFragmentHelper.showDialog(null, d);
        }
    }
}

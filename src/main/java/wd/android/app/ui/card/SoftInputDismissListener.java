/*
 * Hides the soft keyboard from the card view's activity window when the login dialog is dismissed.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class SoftInputDismissListener implements LoginDialog.OnDismissListener {
    final MyLanMuCardView view;

    SoftInputDismissListener(final MyLanMuCardView view) {
        this.view = view;
    }

    @Override
    public void dismiss() {
        final InputMethodManager manager = (InputMethodManager) view.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);// 显示隐藏键盘类，通过getSystemService获得一个InputMethodManager实例。
        if (manager != null) {
            // The decor view's token covers the whole window, so the keyboard closes whichever
            // field had focus; flags 0 asks for no special hide behaviour.
            manager.hideSoftInputFromWindow(view.activity.getWindow().getDecorView().getWindowToken(), 0);// 隐藏输入法
        }
    }
}

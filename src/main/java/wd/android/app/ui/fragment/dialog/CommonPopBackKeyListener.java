/*
 * Makes the back key close the pop dialog and also remove it from the dialog's fragment helper.
 * Back is consumed by returning true, while every other key returns false and is passed on.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CommonPopBackKeyListener implements DialogInterface.OnKeyListener {
    final CommonPopDialog dialog;

    CommonPopBackKeyListener(CommonPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event) {
        boolean flag = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialog.dismiss();
            dialog.mFragmentHelper.removeDialogFragment(dialog);
            flag = true;
        }
        return flag;
    }
}

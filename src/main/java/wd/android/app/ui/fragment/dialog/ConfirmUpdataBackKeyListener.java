package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ConfirmUpdataBackKeyListener implements DialogInterface.OnKeyListener {
    final ConfirmUpdataDialog dialog;

    ConfirmUpdataBackKeyListener(ConfirmUpdataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back only dismisses here and fires no button callback. True keeps the system from
        // handling back further.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialog.dismiss();
            flag = true;
        }
        return flag;
    }
}

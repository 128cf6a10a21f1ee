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
        // Installed only for a forced update: back leaves as the "退出应用" button does, dismissing
        // and calling onFinish. True keeps the system from handling back further.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialog.dismiss();
            dialog.buttonListener.onFinish();
            flag = true;
        }
        return flag;
    }
}

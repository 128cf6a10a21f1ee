/*
 * Back-key handler for the device list dialog: when a fragment helper is present, back dismisses
 * the dialog and removes it from the helper.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import wd.android.util.util.MyLog;

class DlnaDevicesBackKeyListener implements DialogInterface.OnKeyListener {
    final DlnaDevicesSelectDialog dialog;

    DlnaDevicesBackKeyListener(DlnaDevicesSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event) {
        boolean flag = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (null != dialog.fragmentHelper) {
                dialog.dismiss();
                dialog.fragmentHelper.removeDialogFragment(dialog);
                MyLog.d("== devtest 20160927 DlnaDevicesSelectDialog handle KEYCODE_BACK");
            }
            // Back is consumed even when fragmentHelper is null, in which case the dialog stays
            // open; every other key returns false.
            flag = true;
        }
        return flag;
    }
}

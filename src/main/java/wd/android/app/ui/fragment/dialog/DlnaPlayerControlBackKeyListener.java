/*
 * Back-key handler for the cast control dialog. When a fragment helper is present, back first asks
 * the presenter to stop playback on the device, then dismisses the dialog and removes it from the
 * helper.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import wd.android.util.util.MyLog;

class DlnaPlayerControlBackKeyListener implements DialogInterface.OnKeyListener {
    final DlnaPlayerControlDialog dialog;

    DlnaPlayerControlBackKeyListener(DlnaPlayerControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event) {
        boolean flag = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (null != dialog.fragmentHelper) {
                dialog.presenter.stop(dialog.upnpService, dialog.device);
                dialog.dismiss();
                dialog.fragmentHelper.removeDialogFragment(dialog);
                MyLog.d("== devtest 20160927 DlnaPlayerControlDialog handle KEYCODE_BACK");
            }
            // Back is consumed even with no helper, which leaves both the dialog and the playback
            // as they were.
            flag = true;
        }
        return flag;
    }
}

/*
 * A callback handed to the cast control dialog. When that controller reports that it has exited,
 * the device list dialog dismisses itself and removes itself from its fragment helper.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.util.util.MyLog;

class DlnaPlayerControlExitListener implements DlnaPlayerControlDialog.DlnaPlayerControlDialogListern {
    final DlnaDevicesSelectDialog dialog;

    DlnaPlayerControlExitListener(DlnaDevicesSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void notifyDlnaPlayerControllerExit() {
        dialog.dismiss();
        dialog.fragmentHelper.removeDialogFragment(dialog);
        MyLog.d("== devtest 20160927 DlnaDevicesSelectDialog handle showDlnaPlayerController > notifyDlnaPlayerControllerExit");
    }
}

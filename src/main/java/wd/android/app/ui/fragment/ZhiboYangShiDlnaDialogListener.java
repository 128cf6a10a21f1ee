/*
 * Receives results from the DLNA device dialog for the CCTV live fragment; both the failure and
 * the success callbacks take no action.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;

/**
 * Dlna对话框监听事件
 */
class ZhiboYangShiDlnaDialogListener implements DlnaDevicesSelectDialog.DlnaDevicesSelectDialogListern {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiDlnaDialogListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void notifyPlayFailure() {

    }

    @Override
    public void notifyPlaySuccess() {

    }
}

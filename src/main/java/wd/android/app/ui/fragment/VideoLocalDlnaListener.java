/*
 * Receives DLNA play results for the local video fragment; both the success and the failure
 * callbacks return without doing anything.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;

class VideoLocalDlnaListener implements DlnaDevicesSelectDialog.DlnaDevicesSelectDialogListern {

    final VideoLocalFragment fragment;

    VideoLocalDlnaListener(VideoLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notifyPlayFailure() {
    }

    @Override
    public void notifyPlaySuccess() {
    }
}

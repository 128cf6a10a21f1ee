/*
 * Receives the result of casting playback to a DLNA device chosen in the selection dialog; both
 * the failure and the success callbacks leave the fragment's state untouched.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;

class VideoVodDlnaDevicesListener implements DlnaDevicesSelectDialog.DlnaDevicesSelectDialogListern{
     final VideoVodFragment videoVodFragment;
    VideoVodDlnaDevicesListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void notifyPlayFailure() {
    }

    @Override
    public void notifyPlaySuccess() {
    }
}

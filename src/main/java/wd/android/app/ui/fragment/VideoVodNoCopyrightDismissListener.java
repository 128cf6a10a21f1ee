package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.NoCopyrightDialog;

class VideoVodNoCopyrightDismissListener implements NoCopyrightDialog.OnNoCopyrightDialogListener {
    final VideoVodPlayerListener playerListener;

    VideoVodNoCopyrightDismissListener(VideoVodPlayerListener playerListener){
        this.playerListener=playerListener;
    }
    @Override
    public void onDismiss() {
        playerListener.videoVodFragment.mActivity.finish();
    }
}

/*
 * Passes fling and idle scroll events from the RemarkOther menu dialog to the bottom fragment's
 * listener. Unlike the Remark1 and Remark2 dialogs, it handles no item picks.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.VideoHuDongMenuRemarkOtherDialog;

class VideoHuDongMenuRemarkOtherDialogListener implements VideoHuDongMenuRemarkOtherDialog.OnVideoHuDongMenuDialogListener {

    VideoHuDongMenuRemarkOtherDialogListener(VideoHuDongBottomRemarkOtherFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemarkOtherFragment fragment;

    @Override
    public void onScrollFling() {
        // A null listener drops the event.
        if (fragment.mOnVideoHuDongLiveBottomFragmentListener != null) {
            fragment.mOnVideoHuDongLiveBottomFragmentListener.onScrollFling();
        }
    }

    @Override
    public void onScrollIdle() {
        // Same null check, so idle events are dropped in the same case.
        if (fragment.mOnVideoHuDongLiveBottomFragmentListener != null) {
            fragment.mOnVideoHuDongLiveBottomFragmentListener.onScrollIdle();
        }
    }
}

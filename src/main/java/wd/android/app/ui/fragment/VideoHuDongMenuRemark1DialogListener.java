/*
 * Connects the Remark1 menu dialog to its bottom fragment. Item picks go to onLiveItemSelected,
 * like the adapter and more-dialog paths. Fling and idle scroll events go to the fragment's bottom
 * listener, which can then switch the player controller's automatic display.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.fragment.dialog.VideoHuDongMenuRemark1Dialog;

class VideoHuDongMenuRemark1DialogListener implements  VideoHuDongMenuRemark1Dialog.OnVideoHuDongMenuDialogListener {

    VideoHuDongMenuRemark1DialogListener(VideoHuDongBottomRemark1Fragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemark1Fragment fragment;

    @Override
    public void onItemClick(int position, HuDongLiveListInfo item) {
        fragment.onLiveItemSelected(position, item);
    }

    @Override
    public void onScrollFling() {
        // That listener can be unset, and then the scroll event is dropped.
        if(fragment.mOnVideoHuDongLiveBottomFragmentListener != null){
            fragment.mOnVideoHuDongLiveBottomFragmentListener.onScrollFling();
        }
    }

    @Override
    public void onScrollIdle() {
        // Same null check as onScrollFling, so idle events are dropped in the same case.
        if(fragment.mOnVideoHuDongLiveBottomFragmentListener != null){
            fragment.mOnVideoHuDongLiveBottomFragmentListener.onScrollIdle();
        }
    }
}

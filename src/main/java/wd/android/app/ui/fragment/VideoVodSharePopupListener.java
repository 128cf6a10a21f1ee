/*
 * Reports the outcome of the share popup to the user with a message taken from the fragment's
 * string resources.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class VideoVodSharePopupListener implements SharePopupWindow.OnSharePopupWindowListener{
     final VideoVodFragment videoVodFragment;

    VideoVodSharePopupListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }
    @Override
    public void onShareCancel() {
        videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.share_result_cancel));
    }

    @Override
    public void onShareFail() {
        videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.share_result_fail));

    }

    @Override
    public void onShareSuccess() {
        // Only success dismisses the popup before showing its message; on cancel or failure the
        // popup stays open and only the message appears.
        videoVodFragment.sharePopupWindow.dismiss();
        videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.share_result_success));
    }
}

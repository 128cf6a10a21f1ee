/*
 * Reacts to share popup results for the live video fragment by showing a short card message for
 * success, cancel or failure.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class VideoLiveShareListener implements SharePopupWindow.OnSharePopupWindowListener{

    final VideoLiveFragment fragment;

    VideoLiveShareListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareSuccess() {
        // Only success closes the popup; cancel and failure leave it open.
        fragment.sharePopupWindow.dismiss();
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_success));
    }

    @Override
    public void onShareCancel() {
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_cancel));
    }

    @Override
    public void onShareFail() {
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_fail));
    }
}

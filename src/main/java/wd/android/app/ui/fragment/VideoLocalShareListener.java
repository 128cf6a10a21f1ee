/*
 * Reacts to share popup results for the local video fragment by showing a short card for success,
 * cancel or failure.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class VideoLocalShareListener implements SharePopupWindow.OnSharePopupWindowListener {

    final VideoLocalFragment fragment;

    VideoLocalShareListener(VideoLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareSuccess() {
        // Only success closes the popup; on cancel or failure it stays open.
        fragment.sharePopupWindow.dismiss();
        fragment.showPostCard(fragment.getString(R.string.share_result_success));
    }

    @Override
    public void onShareCancel() {
        fragment.showPostCard(fragment.getString(R.string.share_result_cancel));
    }

    @Override
    public void onShareFail() {
        fragment.showPostCard(fragment.getString(R.string.share_result_fail));
    }
}

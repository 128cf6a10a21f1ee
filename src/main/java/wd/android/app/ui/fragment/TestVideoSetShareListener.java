/*
 * Reports the outcome of sharing from the video-set panel as a short card. The card shows the
 * success, failure or cancel text from the activity's resources.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class TestVideoSetShareListener implements SharePopupWindow.OnSharePopupWindowListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetShareListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onShareSuccess() {
        // Only the success path dismisses the share popup from this listener.
        this.fragment.sharePopupWindow.dismiss();
        this.fragment.showPostCard(this.fragment.mActivity.getString(R.string.share_result_success));
    }

    @Override
    public void onShareFail() {
        this.fragment.showPostCard(this.fragment.mActivity.getString(R.string.share_result_fail));
    }

    @Override
    public void onShareCancel() {
        this.fragment.showPostCard(this.fragment.mActivity.getString(R.string.share_result_cancel));
    }
}

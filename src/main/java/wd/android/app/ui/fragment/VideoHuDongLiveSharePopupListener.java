/*
 * Shows the outcome of a share from the popup as a card dialog on the VideoHuDongLiveFragment,
 * with one string resource for each outcome.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class VideoHuDongLiveSharePopupListener implements SharePopupWindow.OnSharePopupWindowListener {

    VideoHuDongLiveSharePopupListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void onShareSuccess() {
        // Only success closes the popup; fail and cancel leave it open behind the message.
        fragment.sharePopupWindow.dismiss();
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_success));

    }


    @Override
    public void onShareFail() {
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_fail));

    }



    @Override
    public void onShareCancel() {
        fragment.showPostCardDialog(fragment.getString(R.string.share_result_cancel));
    }
}

/*
 * Reports a share result through the fragment's post-card dialog, using the success, failure or
 * cancel text from resources.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

class VideoSetFragment2ShareListener implements SharePopupWindow.OnSharePopupWindowListener
{
    final VideoSetFragment2 fragment;

    @Override
    public void onShareSuccess() {
        // Only success closes the share popup first; failure and cancel show the dialog and leave
        // the popup as it is.
        fragment.sharePopupWindow.dismiss();
        fragment.showPostCardDialog(fragment.mActivity.getString(R.string.share_result_success));
    }

    @Override
    public void onShareFail() {
        fragment.showPostCardDialog(fragment.mActivity.getString(R.string.share_result_fail));
    }

    @Override
    public void onShareCancel() {
        fragment.showPostCardDialog(fragment.mActivity.getString(R.string.share_result_cancel));
    }

    VideoSetFragment2ShareListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }
}

/*
 * When the dialog this is set on is dismissed, restarts the player through the fragment's
 * listener. The show listener pauses it, so the two surround the dialog's life.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;

import wd.android.util.util.MyLog;

class VideoHuDongLiveRightBaseTagDismissListener implements DialogInterface.OnDismissListener {

    VideoHuDongLiveRightBaseTagDismissListener(VideoHuDongLiveRightBaseTagFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightBaseTagFragment fragment;

    @Override
    public void onDismiss(DialogInterface dialog) {
        MyLog.e("dismissLoginDialog");
        // With no listener registered, the dismiss only logs.
        if (fragment.getOnVideoHuDongLiveRightBaseTagFragmentListener() != null) {
            fragment.getOnVideoHuDongLiveRightBaseTagFragmentListener().onStartCBoxView();
        }
    }
}

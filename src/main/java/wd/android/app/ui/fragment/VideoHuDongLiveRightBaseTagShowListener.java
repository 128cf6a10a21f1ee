/*
 * When the dialog this is set on appears, pauses the player through the fragment's listener. The
 * dismiss listener is the counterpart and restarts it.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;

import wd.android.util.util.MyLog;

class VideoHuDongLiveRightBaseTagShowListener  implements DialogInterface.OnShowListener {

    VideoHuDongLiveRightBaseTagShowListener(VideoHuDongLiveRightBaseTagFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightBaseTagFragment fragment;

    @Override
    public void onShow(DialogInterface dialog) {
        MyLog.e("showLoginDialog");
        // With no listener registered, playback keeps running.
        if (fragment.getOnVideoHuDongLiveRightBaseTagFragmentListener() != null) {
            fragment.getOnVideoHuDongLiveRightBaseTagFragmentListener().onPauseCBoxView();
        }
    }
}

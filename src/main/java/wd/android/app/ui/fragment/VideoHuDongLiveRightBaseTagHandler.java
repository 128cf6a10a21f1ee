/*
 * Handles messages for the right-hand tag fragment: message 1 runs a refresh and calls
 * startRefresh again while the fragment still reports isRefresh.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class VideoHuDongLiveRightBaseTagHandler extends MyHandler {

    VideoHuDongLiveRightBaseTagHandler(VideoHuDongLiveRightBaseTagFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightBaseTagFragment fragment;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // When isRefresh is false, neither onRefresh nor startRefresh runs.
                if (fragment.isRefresh()) {
                    fragment.onRefresh();
                    fragment.startRefresh();
                }
                break;
            // Any other what value is ignored.
            default:
                break;
        }
    }
}

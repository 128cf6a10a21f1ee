/*
 * Opens the VideoHuDongLiveFragment's share popup when the tab fragment asks.
 */
package wd.android.app.ui.fragment;

import android.view.View;

class VideoHuDongTabFragmentListener implements VideoHuDongTabFragment.OnVideoHuDongTabFragmentListener {

    VideoHuDongTabFragmentListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void showShareView(View v) {
        // The triggering view is passed on, whereas onShareClick in the player listener passes
        // null.
        fragment.showSharePopup(v);
    }


}

/*
 * Closing a topic hides the right fragment's message input and records this in inputHidden.
 */
package wd.android.app.ui.fragment;

import android.view.View;

class VideoHuDongLiveRightTopicTagListener implements VideoHuDongLiveRightTopicTagFragment.OnVideoHuDongLiveRightTopicTagFragmentListener {

    VideoHuDongLiveRightTopicTagListener(VideoHuDongLiveRightFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightFragment fragment;

    @Override
    public void onTopicClose() {
        // inputHidden is set before the view is hidden.
        fragment.inputHidden=true;
        fragment.messageEditText.setVisibility(View.GONE);
    }
}

/*
 * Back-button handler for the VOD player screen: a click leaves full screen if the player is in
 * it, and closes the hosting activity only when the player is already windowed.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoVodBackClickListener implements View.OnClickListener{
    final VideoVodFragment videoVodFragment;

    VideoVodBackClickListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Example: in full screen the first click calls setScreenSize(1) and a second click
        // finishes the activity.
        if (videoVodFragment.videoView.isFullScreen()) {
            videoVodFragment.videoView.setScreenSize(1);
        } else {
            videoVodFragment.mActivity.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

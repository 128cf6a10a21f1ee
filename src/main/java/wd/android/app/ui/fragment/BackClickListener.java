/*
 * Handles the back button of the live video fragment: it leaves full screen if the player is in
 * it, and otherwise finishes the hosting activity. Each click is wrapped in paired enter and exit
 * trace calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {

    final VideoLiveFragment fragment;

    BackClickListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Back first steps out of full screen, so the activity closes only on a click made while
        // the player is windowed.
        if (fragment.videoView.isFullScreen()) {
            fragment.videoView.setScreenSize(1);
        } else {
            fragment.mActivity.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

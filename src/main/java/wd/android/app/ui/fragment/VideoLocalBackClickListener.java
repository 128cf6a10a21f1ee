/*
 * Back button for the local video fragment: it finishes the activity unless the player screen is
 * locked, in which case the click is ignored.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoLocalBackClickListener implements View.OnClickListener {

    final VideoLocalFragment fragment;

    VideoLocalBackClickListener(VideoLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (fragment.videoView.isLocking()) {
            // The exit trace call is repeated on this early return so that every enter call is
            // paired with an exit.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        fragment.mActivity.finish();
        NBSEventTraceEngine.onClickEventExit();

    }
}

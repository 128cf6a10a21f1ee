/*
 * Share-button handler for the VOD screen that delegates to the fragment's shareVod, the same
 * method the player's own share control calls, wrapped in the tracing enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoVodShareClickListener implements View.OnClickListener{
    final VideoVodFragment videoVodFragment;

    VideoVodShareClickListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        videoVodFragment.shareVod();
        NBSEventTraceEngine.onClickEventExit();
    }
}

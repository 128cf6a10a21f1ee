/*
 * Toggles the VOD player between listening and watching from the fragment's listen button, using
 * the fragment's enabled flag as the current mode.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoVodTvToggleListener implements View.OnClickListener{
    final VideoVodFragment videoVodFragment;

    VideoVodTvToggleListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // When enabled is false the player is watching, so the click switches to listenerTV, sets
        // the tv_look icon and stores true; the next click reverses all three, so the flag and the
        // icon flip together.
        if (!videoVodFragment.enabled) {
            videoVodFragment.videoView.listenerTV();
            videoVodFragment.listenButton.setImageResource(R.drawable.tv_look_selector);
            videoVodFragment.enabled = true;
        } else {
            videoVodFragment.videoView.watchTV();
            videoVodFragment.listenButton.setImageResource(R.drawable.listener_tv_selector);
            videoVodFragment.enabled = false;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

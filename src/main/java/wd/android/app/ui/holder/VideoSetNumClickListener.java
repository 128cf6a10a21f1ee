/*
 * Switches the video-set ViewPager to the page whose number tab was tapped, using the position
 * fixed when the tab was bound.
 */
package wd.android.app.ui.holder;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetNumClickListener implements View.OnClickListener { final VideoSetNumHolder numHolder; final int position;

    VideoSetNumClickListener(VideoSetNumHolder videoSetNumHolder, int position) {
        this.numHolder = videoSetNumHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // No range check is made here, so the position must match a page the pager holds.
        this.numHolder.viewPager.setCurrentItem(this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}

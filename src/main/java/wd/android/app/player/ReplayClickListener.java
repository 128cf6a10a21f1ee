/*
 * Forwards clicks on the replay control to the controller's media listener, wrapped in the NBS
 * tracing engine's enter and exit calls.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重播点击事件
 */
@NBSInstrumented
class ReplayClickListener implements View.OnClickListener {

    final  CBoxMediaController controller;

    ReplayClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // mediaListener is read on each click, so it must be set before the control can be tapped.
        controller.mediaListener.onReplayClick();
        NBSEventTraceEngine.onClickEventExit();
    }

}

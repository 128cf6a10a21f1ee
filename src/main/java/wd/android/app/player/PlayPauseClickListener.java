/*
 * Each tap calls the controller's toggleCollect, between the click-trace enter and exit calls.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayPauseClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    PlayPauseClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.controller.toggleCollect();
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Calls the controller's toggleMute on each tap, between the click-trace enter and exit calls. No
 * other state is read or changed here.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ControlClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    ControlClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.controller.toggleMute();
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Calls the controller's lockAndHide on each tap, between the click-trace enter and exit calls.
 * Nothing else is done here.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ControlClickListener2 implements View.OnClickListener {
    final CBoxMediaController controller;

    ControlClickListener2(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.controller.lockAndHide();
        NBSEventTraceEngine.onClickEventExit();
    }
}

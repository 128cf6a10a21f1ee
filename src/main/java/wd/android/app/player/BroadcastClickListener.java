/*
 * Turns a tap into a play/pause toggle request to the controller's mediaListener and logs each tap
 * under the PlayerLog tag. With no listener set, the tap is only logged.
 */
package wd.android.app.player;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BroadcastClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    BroadcastClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Log.e("PlayerLog", "播发");
        if(this.controller.mediaListener != null) {
            this.controller.mediaListener.onPlayPauseChanged();
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

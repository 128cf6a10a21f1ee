/*
 * Forwards a tap on the ad-detail view to the controller's mediaListener, passing the click value
 * from the current play info's ad info, between the click-trace enter and exit calls.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AdDetailClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    AdDetailClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if(this.controller.mediaListener != null) {
            // With no playInfo there is no ad to report, so the method returns early and makes the
            // exit trace call first so every enter stays paired.
            if(this.controller.playInfo == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            this.controller.mediaListener.onAdDetailClick(view, this.controller.playInfo.getAdInfo().getClick());
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Forwards a share tap to mediaListener and then reports the menu as closed by calling onMenuClick
 * with false.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    ShareClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if(this.controller.mediaListener != null) {
            this.controller.mediaListener.onShareClick(view);
            // The false is passed as a constant, whatever the menu state was.
            this.controller.mediaListener.onMenuClick(this.controller.menuBtn, false, this.controller.playInfo);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

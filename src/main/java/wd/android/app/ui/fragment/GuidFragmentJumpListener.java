/*
 * Forwards a click to the jump callback held by a GuidFragment1 and skips it when no callback is
 * set. The trace engine enter and exit calls bracket the work so the click is recorded as one
 * event.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuidFragmentJumpListener implements View.OnClickListener {
    final GuidFragment1 fragment;

    GuidFragmentJumpListener(GuidFragment1 guidFragment1) {
        this.fragment = guidFragment1;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.fragment.jumpListener != null) {
            this.fragment.jumpListener.onJump();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

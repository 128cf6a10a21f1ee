/*
 * Click handler that forwards a jump request to the guide fragment's practice listener, doing
 * nothing beyond tracing when no listener is set.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuidJumpClickListener implements View.OnClickListener {

    final GuidFragment3 fragment;

    GuidJumpClickListener(GuidFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The practice listener is optional, so it is checked before the call.
        if (fragment.practiceListener != null) {
            fragment.practiceListener.onJump();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

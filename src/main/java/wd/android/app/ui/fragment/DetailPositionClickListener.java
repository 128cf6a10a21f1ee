/*
 * Tap handler bound to LiveDetailBottomFragment2 that reads dayIndex. In both the negative and the
 * non-negative case it only records the NBS trace enter and exit, and no fragment state changes.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DetailPositionClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment2 fragment;

    DetailPositionClickListener(LiveDetailBottomFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A negative dayIndex and any other value reach the same single exit call.
        if (this.fragment.dayIndex < 0) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}

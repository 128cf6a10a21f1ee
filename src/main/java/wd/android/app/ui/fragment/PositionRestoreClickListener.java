/*
 * Tap handler that asks LiveDetailBottomFragment to load the programs for its currentDay, wrapped
 * in the NBS trace enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PositionRestoreClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment fragment;

    PositionRestoreClickListener(LiveDetailBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A negative currentDay skips the reload, but the trace exit below still runs, so each
        // enter stays paired.
        if (this.fragment.currentDay >= 0) {
            this.fragment.loadDayProgram(this.fragment.currentDay);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Per-day tap handler for LivePlayProgramListFragment. Each instance is built with the index of
 * its day and hands that index to highlightDay when its view is tapped.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProgramPositionClickListener implements View.OnClickListener {
    final LivePlayProgramListFragment fragment;
    /**
     * Fixed at construction, so each day view needs its own listener instance.
     */
    final int position;

    ProgramPositionClickListener(LivePlayProgramListFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.fragment.highlightDay(this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}

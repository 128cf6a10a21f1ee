/*
 * Click handler that runs the ColumnAloneFilterActivity's select() step, wrapped in click-trace
 * enter and exit calls.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ColumnAloneSelectClickListener implements View.OnClickListener {
    final ColumnAloneFilterActivity activity;

    ColumnAloneSelectClickListener(ColumnAloneFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is traced from here until the exit call, so that call must run on every path
        // out of the method.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.select();
        NBSEventTraceEngine.onClickEventExit();
    }
}

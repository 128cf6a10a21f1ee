/*
 * Click handler that runs the AllColumnsActivity's select() step, wrapped in click-trace enter and
 * exit calls.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllColumnsSelectClickListener implements View.OnClickListener {
    final AllColumnsActivity activity;

    AllColumnsSelectClickListener(AllColumnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter call opens a trace span that the exit call closes, so both must stay paired
        // around the work.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.select();
        NBSEventTraceEngine.onClickEventExit();
    }
}

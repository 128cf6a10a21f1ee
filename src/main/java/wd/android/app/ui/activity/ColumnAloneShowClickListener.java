/*
 * Click handler that makes the ColumnAloneFilterActivity's categoryGroup view visible so that
 * filter categories can be picked.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ColumnAloneShowClickListener implements View.OnClickListener {
    final ColumnAloneFilterActivity activity;

    ColumnAloneShowClickListener(ColumnAloneFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // This only sets the group visible; nothing here hides it, and setting it visible again
        // has no further effect.
        activity.categoryGroup.setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}

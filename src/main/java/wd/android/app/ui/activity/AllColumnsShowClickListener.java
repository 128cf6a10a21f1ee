/*
 * Click handler that shows the AllColumnsActivity's categoryGroup view so that categories can be
 * picked.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllColumnsShowClickListener implements View.OnClickListener {
    final AllColumnsActivity activity;

    AllColumnsShowClickListener(AllColumnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only makes the group visible; hiding it again is left to other code on the activity.
        activity.categoryGroup.setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}

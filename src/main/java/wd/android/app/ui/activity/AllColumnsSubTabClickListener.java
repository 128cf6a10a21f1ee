/*
 * Click handler that asks the AllColumnsActivity's presenter to load sub-tab data for its filter
 * URL.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllColumnsSubTabClickListener implements View.OnClickListener {
    final AllColumnsActivity activity;

    AllColumnsSubTabClickListener(AllColumnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // filterUrl is read when the click happens, not when the listener is built, so later
        // changes to it are used.
        activity.presenter.requesSubTabData(activity.filterUrl);
        NBSEventTraceEngine.onClickEventExit();
    }
}

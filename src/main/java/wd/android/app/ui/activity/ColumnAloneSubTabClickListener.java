package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ColumnAloneSubTabClickListener implements View.OnClickListener {
    final ColumnAloneFilterActivity activity;

    ColumnAloneSubTabClickListener(ColumnAloneFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Uses the value url (the filterUrl extra) has at click time, not at construction.
        activity.presenter.requesSubTabData(activity.url);
        NBSEventTraceEngine.onClickEventExit();
    }
}

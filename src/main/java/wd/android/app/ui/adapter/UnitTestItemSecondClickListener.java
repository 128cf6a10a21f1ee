/*
 * Reports the clicked test item to the adapter's listener, taking it from the adapter's data at
 * the position given at construction.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.UnitTestInfo;

@NBSInstrumented
class UnitTestItemSecondClickListener implements View.OnClickListener {
    final int position;
    final UnitTestItemListAdapter adapter;

    UnitTestItemSecondClickListener(UnitTestItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The item lookup happens only when a listener is set and only at click time, so it sees
        // the adapter's current data.
        if (adapter.listener != null) {
            adapter.listener.onClickTestItem(adapter.data.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

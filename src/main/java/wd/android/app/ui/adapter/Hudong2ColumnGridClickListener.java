/*
 * Records a tap on a two-column grid cell through the trace engine's enter and exit hooks alone.
 * The adapter passed to the constructor is kept in a field.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Hudong2ColumnGridClickListener implements View.OnClickListener {

    final Hudong2ColumnGridListAdapter adapter;

    Hudong2ColumnGridClickListener(Hudong2ColumnGridListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}

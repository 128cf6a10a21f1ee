/*
 * Click listener for the common column grid adapter; on each click it only opens and closes a
 * trace event around the view, and it calls nothing on the adapter it holds.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommonColumnGridClickListener implements View.OnClickListener{
    final CommonColumnGridListAdapter adapter;

    CommonColumnGridClickListener(CommonColumnGridListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}

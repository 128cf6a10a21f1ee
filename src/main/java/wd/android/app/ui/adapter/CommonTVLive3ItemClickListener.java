/*
 * Forwards a click on one row of the TV live three-column grid to the adapter's item listener. It
 * passes the clicked view and the channel at the position captured when this listener was built.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommonTVLive3ItemClickListener implements View.OnClickListener {
    final CommonTVLive3ColumnGridListAdapter adapter;
    final int position;

    CommonTVLive3ItemClickListener(CommonTVLive3ColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // With no listener set, the click is only traced. The position is fixed at construction,
        // so it must still index adapter.channels when the click arrives.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, adapter.channels.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

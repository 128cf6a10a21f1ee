/*
 * Click handler for one tab cell of MorePopColumnGridListAdapter; it passes the tabChannels entry
 * at this cell's position to the adapter's listener.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabChannelClickListener implements View.OnClickListener {
    final MorePopColumnGridListAdapter adapter;
    final int position;

    TabChannelClickListener(MorePopColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no listener set, the click does nothing.
        if (adapter.listener != null) {
            adapter.listener.onClickTab(adapter.tabChannels.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

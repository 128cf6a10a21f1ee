/*
 * Passes a tap on one channel cell to the adapter's listener through onItemClick, with the tapped
 * view and the channelList entry at the position captured at bind time. With no listener set, the
 * list is not read.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ZhiBoItemClickListener implements View.OnClickListener {
    final ZhiBoFragmentAdapter adapter;
    final int position;

    ZhiBoItemClickListener(ZhiBoFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, adapter.channelList.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

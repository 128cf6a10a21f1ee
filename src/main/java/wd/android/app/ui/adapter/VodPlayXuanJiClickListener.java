/*
 * Passes a tap on one grid cell to the adapter's listener through onClickVideo, with the entry
 * from items at the captured position and that position. If no listener is set, the tap does
 * nothing beyond tracing.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VodPlayXuanJiClickListener implements View.OnClickListener {
    final VodPlayXuanji4ColumnGridListAdapter adapter;
    final int position;

    VodPlayXuanJiClickListener(VodPlayXuanji4ColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (adapter.listener != null) {
            adapter.listener.onClickVideo(adapter.items.get(position), position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Passes a tap on one grid cell to the adapter's listener through onClickVideo, giving the
 * itemList entry at the captured position and the position itself. If no listener is set, itemList
 * is not read and only the trace calls run.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardVodPlayXuanJiClickListener implements View.OnClickListener {
    final CardViewVodPlayXuanji4ColumnGridListAdapter adapter;
    final int position;

    CardVodPlayXuanJiClickListener(CardViewVodPlayXuanji4ColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        if (adapter.listener != null) {
            adapter.listener.onClickVideo(adapter.itemList.get(position), position);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

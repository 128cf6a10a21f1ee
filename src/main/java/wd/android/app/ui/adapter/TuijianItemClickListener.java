/*
 * Forwards a click on a PlayVideoRightTuijianAdapter row to the adapter's itemClickListener,
 * passing the row's view and layout position.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuijianItemClickListener implements View.OnClickListener {
    final PlayVideoRightTuijianAdapter adapter;
    final RecyclerView.ViewHolder holder;
    TuijianItemClickListener(PlayVideoRightTuijianAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Read at click time, so the index matches the row's current place. itemClickListener must
        // be set before any click.
        int pos = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Forwards a click on a PlayVideoSetLanmuXunjiAdapter row to that adapter's itemClickListener,
 * passing the row's view and its current layout position.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuXunjiItemClickListener implements View.OnClickListener {
    final PlayVideoSetLanmuXunjiAdapter adapter;
    final RecyclerView.ViewHolder holder;
    LanmuXunjiItemClickListener(PlayVideoSetLanmuXunjiAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Position is read at click time, not at bind time, so it matches the row's current place.
        // The holder must be the adapter's MyViewHolder for the cast.
        int pos = ((PlayVideoSetLanmuXunjiAdapter.MyViewHolder) holder).getLayoutPosition();
        // itemClickListener must be set before any row is clicked, because it is dereferenced
        // directly.
        adapter.itemClickListener.onItemClick(((PlayVideoSetLanmuXunjiAdapter.MyViewHolder) holder).itemView,pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

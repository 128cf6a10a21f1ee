/*
 * Forwards a click on a PlayVideoMoreListAdapter row to the adapter's itemClickListener, passing
 * the row's view and its layout position.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoreListItemClickListener implements View.OnClickListener {
    final PlayVideoMoreListAdapter adapter;
    final PlayVideoMoreListAdapter.MyViewHolder holder;
    MoreListItemClickListener(PlayVideoMoreListAdapter adapter, PlayVideoMoreListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Read at click time, so the index follows the row's current place in the list rather than
        // where it was bound.
        int pos = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

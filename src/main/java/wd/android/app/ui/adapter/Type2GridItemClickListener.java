/*
 * Forwards a click on a PlayVideoSetType2FourCloumGridListAdapter grid cell to that adapter's
 * itemClickListener, passing the cell's view and its layout position.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Type2GridItemClickListener implements View.OnClickListener {
    final PlayVideoSetType2FourCloumGridListAdapter adapter;
    final RecyclerView.ViewHolder holder;
    Type2GridItemClickListener(PlayVideoSetType2FourCloumGridListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The holder must be the adapter's MyViewHolder for this cast. The position is taken at
        // click time rather than bind time.
        int pos = ((PlayVideoSetType2FourCloumGridListAdapter.MyViewHolder) holder).getLayoutPosition();
        // itemClickListener is dereferenced directly, so it must be set before a cell is clicked.
        adapter.itemClickListener.onItemClick(((PlayVideoSetType2FourCloumGridListAdapter.MyViewHolder) holder).itemView,pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

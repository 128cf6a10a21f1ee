/*
 * Handles a tap on a live-menu row. At click time it reads the holder's current adapter position
 * and takes the channel at that index from the adapter's list. It then passes the view, the
 * holder, that position and the channel to the adapter's item listener.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.ChannelListItemInfo;

@NBSInstrumented
class CBoxLiveMenuItemClickListener implements View.OnClickListener {

    final CBoxLiveMenuFragmentAdapter.MyViewHolder holder;

    CBoxLiveMenuItemClickListener(CBoxLiveMenuFragmentAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without a registered listener the click does nothing beyond the trace hooks, and the
        // list is not read.
        if (holder.adapter.onItemClickListener != null) {
            ChannelListItemInfo channelInfo = holder.adapter.channelList.get(holder.getAdapterPosition());
            holder.adapter.onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition(), channelInfo);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

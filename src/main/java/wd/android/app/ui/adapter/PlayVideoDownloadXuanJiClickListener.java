/*
 * Click handler for play_video_download_xuanji_adapter rows. It reads the holder's layout position
 * when the tap happens and passes the item view and that position to onItemClickLitener.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayVideoDownloadXuanJiClickListener implements View.OnClickListener {
    final play_video_download_xuanji_adapter adapter;
    final play_video_download_xuanji_adapter.MyViewHolder holder;

    PlayVideoDownloadXuanJiClickListener(play_video_download_xuanji_adapter adapter, play_video_download_xuanji_adapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int pos = holder.getLayoutPosition();
        // The listener is called with no null check here, so onItemClickLitener must be set before
        // any row can be tapped.
        adapter.onItemClickLitener.onItemClick(holder.itemView, pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

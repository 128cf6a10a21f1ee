/*
 * Click handler for play_video_download_jixuan_adapter rows that sends the holder's item view and
 * current layout position to the adapter's itemClickListener. The adapter attaches this handler
 * only when that listener is set at bind time.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayVideoDownloadJiXuanClickListener implements View.OnClickListener {
    final play_video_download_jixuan_adapter adapter;
    final play_video_download_jixuan_adapter.MyViewHolder holder;

    PlayVideoDownloadJiXuanClickListener(play_video_download_jixuan_adapter adapter, play_video_download_jixuan_adapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The position is read from the holder when the tap happens instead of being stored at
        // bind time, so it follows the row if items move.
        int pos = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, pos);
        NBSEventTraceEngine.onClickEventExit();
    }
}

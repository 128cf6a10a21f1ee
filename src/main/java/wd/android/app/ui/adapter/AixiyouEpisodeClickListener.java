/*
 * Handles a tap on one episode row of PlayAixiyouVideoBottomFragAdapter: it recolors the row's
 * title, then asks bottomFrag to play the matching entry of videoList.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AixiyouEpisodeClickListener implements View.OnClickListener {

    final PlayAixiyouVideoBottomFragAdapter adapter;
    final RecyclerView.ViewHolder holder;
    /**
     * Adapter position of the row, header rows included; subtracting headerCount turns it into a
     * videoList index.
     */
    final int position;

    AixiyouEpisodeClickListener(PlayAixiyouVideoBottomFragAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Example: with headerCount 2 and position 5, videoList index 3 is played and 4 is passed
        // as the one-based number.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
        // 位置需减去header的数量
        adapter.bottomFrag.goPlayAixiyouWitchVideo(position - adapter.headerCount + 1, adapter.videoList.get(position - adapter.headerCount));
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Handles a click on a teji episode row. It marks the row's name in the highlight colour and asks
 * the bottom fragment to play the matching xuanjiDatas entry.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TejiItemClickListener implements View.OnClickListener {
    final PlayVideoBottomFragTejiAdapter adapter;
    final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured at bind time, counted with the header rows included.
     */
    final int position;
    TejiItemClickListener(PlayVideoBottomFragTejiAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((PlayVideoBottomFragTejiAdapter.MyViewHolder4) holder).nameView.setTextColor(Color.parseColor("#009be5"));
        // Subtracts headerCount to index xuanjiDatas and adds 1 for the number passed on. With
        // headerCount 1 and position 3, index 2 is played as number 3.
        adapter.bottomFrag.goPlayTejiWitchVideo(position - adapter.headerCount + 1, adapter.xuanjiDatas.get(position - adapter.headerCount));
        NBSEventTraceEngine.onClickEventExit();
    }
}

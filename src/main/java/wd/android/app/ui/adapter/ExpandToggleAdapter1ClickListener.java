/*
 * Toggles one PlayVideoBottomFragAdapter1 row between a collapsed and an expanded description when
 * its toggle is clicked. The current visibility of topLayout serves as the state. Each click flips
 * four views and swaps the arrow icon, and the work sits between the trace enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpandToggleAdapter1ClickListener implements View.OnClickListener {
    final PlayVideoBottomFragAdapter1 adapter;
    /**
     * Must be a PlayVideoBottomFragAdapter1.MyViewHolder1, because onClick casts it on every
     * access and any other holder type throws ClassCastException.
     */
    final RecyclerView.ViewHolder holder;
    ExpandToggleAdapter1ClickListener(PlayVideoBottomFragAdapter1 adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // GONE topLayout means collapsed. Expanding shows topLayout and the full descAllText,
        // hides the short descText and introText, and sets the up icon. The else branch reverses
        // each of these, so the four views always stay in one of two fixed states.
        if (((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).topLayout.getVisibility() == View.GONE) {
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).topLayout.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).descText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).descAllText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).introText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).expandIcon.setImageResource(R.drawable.duobianxing_up);
        } else {
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).topLayout.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).descText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).descAllText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).introText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter1.MyViewHolder1) holder).expandIcon.setImageResource(R.drawable.duobianxing_down);
        }
        // Pairs with onClickEventEnter above, and both branches reach it, so every click closes
        // its trace.
        NBSEventTraceEngine.onClickEventExit();
    }
}

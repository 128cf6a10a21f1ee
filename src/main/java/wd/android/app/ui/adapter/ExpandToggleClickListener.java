/*
 * Toggles one PlayVideoBottomFragAdapter row between a collapsed and an expanded description when
 * its toggle is clicked. topLayout's visibility is read as the current state. Each click flips
 * four views and swaps the arrow image, and the work is wrapped in click trace enter and exit
 * calls.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpandToggleClickListener implements View.OnClickListener {
    final PlayVideoBottomFragAdapter bottomAdapter;
    /**
     * Must be a PlayVideoBottomFragAdapter.MyViewHolder1, because onClick casts it on every access
     * and a different holder type throws ClassCastException.
     */
    final RecyclerView.ViewHolder holder;
    ExpandToggleClickListener(PlayVideoBottomFragAdapter bottomAdapter, RecyclerView.ViewHolder holder) {
        this.bottomAdapter = bottomAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // GONE topLayout means collapsed. Expanding shows topLayout and descriptionAllText, hides
        // descriptionText and introText, and sets the up arrow. The else branch restores the short
        // text and the down arrow, so the views only ever sit in these two states.
        if (((PlayVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.getVisibility() == View.GONE) {
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).descriptionText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).descriptionAllText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).introText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_up);
        } else {
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).descriptionText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).descriptionAllText.setVisibility(View.GONE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).introText.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_down);
        }
        // Reached from both branches, so the trace opened above is always closed.
        NBSEventTraceEngine.onClickEventExit();
    }
}

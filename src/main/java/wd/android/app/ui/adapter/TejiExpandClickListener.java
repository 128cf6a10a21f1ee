/*
 * Toggles a PlayVideoBottomFragTejiAdapter header row between a collapsed and an expanded
 * description. topRelative's visibility is the state. Each click flips four views and swaps the
 * arrow drawn in coverImage, and the work sits between the trace enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TejiExpandClickListener implements View.OnClickListener {
    final PlayVideoBottomFragTejiAdapter adapter;
    /**
     * Must be a PlayVideoBottomFragTejiAdapter.MyViewHolder1, because onClick casts it on every
     * access and another holder type throws ClassCastException.
     */
    final RecyclerView.ViewHolder holder;
    TejiExpandClickListener(PlayVideoBottomFragTejiAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // GONE topRelative means collapsed. Expanding shows topRelative and descriptionAllView,
        // hides descriptionView and introLabel, and puts the up arrow in coverImage. The else
        // branch reverses all five changes, so the views stay in one of two fixed states.
        if (((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).topRelative.getVisibility() == View.GONE) {
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).topRelative.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).descriptionView.setVisibility(View.GONE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).descriptionAllView.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.GONE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).coverImage.setImageResource(R.drawable.duobianxing_up);
        } else {
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).topRelative.setVisibility(View.GONE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).descriptionView.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).descriptionAllView.setVisibility(View.GONE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.VISIBLE);
            ((PlayVideoBottomFragTejiAdapter.MyViewHolder1) holder).coverImage.setImageResource(R.drawable.duobianxing_down);
        }
        // Reached from both branches, so every click closes the trace it opened.
        NBSEventTraceEngine.onClickEventExit();
    }
}

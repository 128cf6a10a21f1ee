/*
 * Toggles the introduction block of a PlayLanmuVideoBottomFragAdapter row between a collapsed and
 * an expanded form. The holder must be a MyViewHolder1, since every step casts it to that type.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuExpandClickListener implements View.OnClickListener {
    final PlayLanmuVideoBottomFragAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LanmuExpandClickListener(PlayLanmuVideoBottomFragAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // topLayout's visibility alone decides the state. GONE means collapsed, so the click
        // expands: it shows topLayout and descAllText, hides descText and introLabel, and points
        // the arrow up. Otherwise each of those views is switched back and the arrow points down;
        // both branches set the same five views.
        if (((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) (holder)).topLayout.getVisibility() == View.GONE) {
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.VISIBLE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).descText.setVisibility(View.GONE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).descAllText.setVisibility(View.VISIBLE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.GONE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_up);
        } else {
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.GONE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).descText.setVisibility(View.VISIBLE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).descAllText.setVisibility(View.GONE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.VISIBLE);
            ((PlayLanmuVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_down);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

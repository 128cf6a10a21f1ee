/*
 * Toggles the description block of a PlayAixiyouVideoBottomFragAdapter row between a collapsed and
 * an expanded form. The holder must be a MyViewHolder1, since every step casts it to that type.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Aixiyou视频 详情expandView
 */
@NBSInstrumented
class PlayAixiyouExpandClickListener implements View.OnClickListener {
    final PlayAixiyouVideoBottomFragAdapter adapter;
    final RecyclerView.ViewHolder holder;

    PlayAixiyouExpandClickListener(PlayAixiyouVideoBottomFragAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // topLayout's visibility alone decides the state. When it is GONE the click expands: it
        // shows topLayout and descriptionAllText, hides descriptionText and introLabel, and sets
        // the up arrow. Otherwise each of those views is reversed and the down arrow is set; both
        // branches change the same five views.
        if (((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) (holder)).topLayout.getVisibility() == View.GONE) {
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.VISIBLE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).descriptionText.setVisibility(View.GONE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).descriptionAllText.setVisibility(View.VISIBLE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.GONE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_up);
        } else {
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).topLayout.setVisibility(View.GONE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).descriptionText.setVisibility(View.VISIBLE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).descriptionAllText.setVisibility(View.GONE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).introLabel.setVisibility(View.VISIBLE);
            ((PlayAixiyouVideoBottomFragAdapter.MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_down);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Toggles the description area of a PlayVodVideoRightCommonFragAdapter header row between a short
 * form and a full form. The visibility of videoDescAll is the state, and visible means expanded.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VodRightExpandClickListener implements View.OnClickListener {
    final PlayVodVideoRightCommonFragAdapter.MyViewHolder1 holder;
    VodRightExpandClickListener(PlayVodVideoRightCommonFragAdapter.MyViewHolder1 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Collapsing hides the full text, the title and the divider, shows the short videoDesc and
        // sets the down icon. Expanding does the reverse with the up icon, so the five views
        // always change together.
        if (holder.videoDescAll.getVisibility() == View.VISIBLE) {
            holder.menuImage.setImageResource(R.drawable.xiaochaungye_down);
            holder.videoDescAll.setVisibility(View.GONE);
            holder.titleDesc.setVisibility(View.GONE);
            holder.videoDesc.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.menuImage.setImageResource(R.drawable.xiaochaungye_up);
            holder.videoDescAll.setVisibility(View.VISIBLE);
            holder.titleDesc.setVisibility(View.VISIBLE);
            holder.videoDesc.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

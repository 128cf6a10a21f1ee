/*
 * Turns a click on an item view into the adapter's item click callback, passing the item view and
 * its position.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TranslationHuatiApplyClickListener implements View.OnClickListener {
    final TranslationHuatiApplyAdapter adapter;
    final TranslationHuatiApplyAdapter.MyViewHolder holder;

    TranslationHuatiApplyClickListener(TranslationHuatiApplyAdapter adapter, TranslationHuatiApplyAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The position is read from the holder at click time, so it follows the item after inserts
        // or moves rather than keeping its bind-time value.
        int layoutPosition = holder.getLayoutPosition();
        // itemClickListener is not null-checked here, so it must be set before any click.
        adapter.itemClickListener.onItemClick(holder.itemView, layoutPosition);
        NBSEventTraceEngine.onClickEventExit();
    }
}

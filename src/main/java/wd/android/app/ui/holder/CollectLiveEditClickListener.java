/*
 * Toggles the selection mark of a favorited live item while the list is in edit mode. The tap
 * flips the Collect's selected flag, swaps the check or uncheck drawable to match, and then tells
 * the edit listener so it can react to the changed selection.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectLiveEditClickListener implements View.OnClickListener {
    final CollectLiveViewHolder liveHolder;
    final CollectLiveViewHolder.OnCollectLiveEditListener editListener;
    final Collect collect;

    CollectLiveEditClickListener(CollectLiveViewHolder holder, CollectLiveViewHolder.OnCollectLiveEditListener listener, Collect collect) {
        this.liveHolder = holder;
        this.editListener = listener;
        this.collect = collect;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // With no edit listener the tap changes nothing: neither the flag nor the icon flips. The
        // play-item edit listener, by contrast, toggles regardless.
        if (this.editListener != null) {
            if (this.collect.isSelected()) {
                this.liveHolder.editView.setImageResource(R.drawable.uncheck);
                this.collect.setSelected(false);
            } else {
                this.liveHolder.editView.setImageResource(R.drawable.check);
                this.collect.setSelected(true);
            }
            // The flag has already been flipped when onEdit runs, so the callback sees the new
            // selection state.
            this.editListener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

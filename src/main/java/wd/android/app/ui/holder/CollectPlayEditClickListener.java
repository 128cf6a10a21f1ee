/*
 * Flips the selection of a favorited video while the list is in edit mode. The tap inverts the
 * Collect's selected flag, shows the matching check or uncheck drawable, and then notifies the
 * optional edit listener.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectPlayEditClickListener implements View.OnClickListener {
    final CollectPlayViewHolder playHolder;
    final Collect collect;
    final CollectPlayViewHolder.OnCollectPlayEditListener editListener;

    CollectPlayEditClickListener(CollectPlayViewHolder holder, Collect collect, CollectPlayViewHolder.OnCollectPlayEditListener listener) {
        this.playHolder = holder;
        this.collect = collect;
        this.editListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The toggle happens even when no listener is set, unlike the live-item edit listener,
        // which skips everything without one. Selection can therefore change silently.
        if (this.collect.isSelected()) {
            this.playHolder.editView.setImageResource(R.drawable.uncheck);
            this.collect.setSelected(false);
        } else {
            this.playHolder.editView.setImageResource(R.drawable.check);
            this.collect.setSelected(true);
        }
        // onEdit runs after the flag has changed, so the listener reads the updated state.
        if (this.editListener != null) {
            this.editListener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

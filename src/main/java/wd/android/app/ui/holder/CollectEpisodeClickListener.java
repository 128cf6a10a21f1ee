/*
 * Flips the selected flag of one Collect item in the episode list and swaps the holder's edit icon
 * to match, then notifies the episode edit listener. It mirrors the column version but is bound to
 * CollectEpisodeViewHolder and its listener type.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectEpisodeClickListener implements View.OnClickListener{
    final CollectEpisodeViewHolder holder;
    final CollectEpisodeViewHolder.OnCollectEpiEditListener listener;
    final Collect collect;
    CollectEpisodeClickListener(CollectEpisodeViewHolder holder, CollectEpisodeViewHolder.OnCollectEpiEditListener listener, Collect collect){
        this.holder = holder;
        this.listener = listener;
        this.collect = collect;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without a listener the click is traced but the item's selection stays as it was.
        if (listener != null) {
            if (collect.isSelected()) {
                holder.editView.setImageResource(R.drawable.uncheck);
                collect.setSelected(false);
            } else {
                holder.editView.setImageResource(R.drawable.check);
                collect.setSelected(true);
            }
            // Called only after the flag is updated, so the listener sees the current selection.
            listener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

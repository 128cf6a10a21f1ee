/*
 * Flips the selected flag of one Collect item and swaps the row's edit icon to match, then tells
 * the edit listener. When no listener is set, a click only produces the trace enter/exit calls and
 * changes nothing.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectColumnClickListener implements View.OnClickListener{
    final CollectColumnViewHolder holder;
    final CollectColumnViewHolder.OnCollectColumnEditListener listener;
    final Collect collect;

    CollectColumnClickListener(CollectColumnViewHolder holder, CollectColumnViewHolder.OnCollectColumnEditListener listener, Collect collect){
        this.holder = holder;
        this.listener = listener;
        this.collect = collect;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A null listener is the only gate, so neither the icon nor the flag can change without a
        // listener to tell.
        if (listener != null) {
            if(collect.isSelected())
            {
                holder.editView.setImageResource(R.drawable.uncheck);
                collect.setSelected(false);
            }else {
                holder.editView.setImageResource(R.drawable.check);
                collect.setSelected(true);
            }
            // Runs after the flag is flipped, so the listener reads the new selection state.
            listener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

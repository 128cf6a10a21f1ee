/*
 * Passes a tap on one row to the adapter's itemListener, with the tapped view, the position
 * captured at bind time and the itemList entry at that position. With no listener set, the tap is
 * traced and otherwise ignored.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardVideoPlayLikeClickListener implements View.OnClickListener {
    final CardViewVideoPlayTuijianLikeWangPaiListAdapter adapter;
    final int position;

    CardVideoPlayLikeClickListener(CardViewVideoPlayTuijianLikeWangPaiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClickListener(v, position, adapter.itemList.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

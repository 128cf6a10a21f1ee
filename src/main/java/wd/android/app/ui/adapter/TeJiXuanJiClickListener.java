/*
 * Handles a tap on one cell of VodMenuTeJiXuanJiFragmentAdapter, using the position and item
 * captured when the listener was built. Because the item object is stored, the tap reports the
 * bound item even if the list changes later.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.LiyueaoyunDataItemListBean;

@NBSInstrumented
class TeJiXuanJiClickListener implements View.OnClickListener {
    final VodMenuTeJiXuanJiFragmentAdapter adapter;
    final int position;
    final LiyueaoyunDataItemListBean item;

    TeJiXuanJiClickListener(VodMenuTeJiXuanJiFragmentAdapter adapter, int position, LiyueaoyunDataItemListBean item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (adapter.listener != null) {
            // The adapter's view state is updated first, so the listener runs after that update.
            // When no listener is set, neither step runs.
            adapter.updateItemViewState(position);
            adapter.listener.onClick(v, position, item);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

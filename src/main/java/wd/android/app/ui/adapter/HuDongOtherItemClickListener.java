/*
 * Opens a detail page for one item. The adapter and the ItemListInfo are captured when the
 * listener is built. Each click passes the adapter's context and that info to
 * QuickOpenPageHelper.openVTypeDetails, wrapped in the trace engine's enter and exit hooks.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class HuDongOtherItemClickListener implements View.OnClickListener {

    final HuDongOtherFragmentAdapter adapter;
    final ItemListInfo info;

    HuDongOtherItemClickListener(HuDongOtherFragmentAdapter adapter, ItemListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        QuickOpenPageHelper.openVTypeDetails(adapter.context, info);
        NBSEventTraceEngine.onClickEventExit();
    }
}

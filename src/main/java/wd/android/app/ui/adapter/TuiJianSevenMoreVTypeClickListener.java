/*
 * Opens the VType details page for one item fixed at construction, passing the view's context and
 * the adapter's page and pageKey.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class TuiJianSevenMoreVTypeClickListener implements View.OnClickListener {
    final JingXuanRightListInfo info;
    final TuiJianSevenMoreFragmentAdapter adapter;

    TuiJianSevenMoreVTypeClickListener(TuiJianSevenMoreFragmentAdapter adapter, JingXuanRightListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The item is not taken from the view's tag, so a new listener is needed whenever a
        // different item is bound to the view.
        QuickOpenPageHelper.openVTypeDetails(v.getContext(), info, adapter.page, adapter.pageKey);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens the VType details page for the JingXuanRightListInfo held in the clicked view's tag, with
 * the adapter's pageInfo and crumb.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class TuiJianTwelveVTypeClickListener implements View.OnClickListener {
    final TuiJianTwelveFragmentAdapter adapter;

    TuiJianTwelveVTypeClickListener(TuiJianTwelveFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Reading the tag at click time means one listener serves any item set on the view, and a
        // missing tag or a tag of another type leads to no page opening.
        if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
            JingXuanRightListInfo info1 = (JingXuanRightListInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(v.getContext(), info1, adapter.pageInfo, adapter.crumb);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

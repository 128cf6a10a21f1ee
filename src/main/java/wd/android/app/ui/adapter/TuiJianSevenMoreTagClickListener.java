package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class TuiJianSevenMoreTagClickListener implements View.OnClickListener {
    final TuiJianSevenMoreFragmentAdapter adapter;

    TuiJianSevenMoreTagClickListener(TuiJianSevenMoreFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // When the tag is null or not a JingXuanRightListInfo, the click does nothing apart from
        // tracing.
        if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
            JingXuanRightListInfo mJingXuanRightListInfo = (JingXuanRightListInfo) v.getTag();
            // Lanmu playback needs both the info's lanmu item and the adapter's tab info (its adid). If either
            // is null, the VType details page opens instead.
            if (mJingXuanRightListInfo.getLanmuItemInfo() != null && adapter.tabInfo != null) {
                VTypeInfo vTypeInfo = new VTypeInfo();
                vTypeInfo.setvSetCid("LANMU=1");
                // tabInfo is non-null here because of the check above.
                vTypeInfo.setAdId(adapter.tabInfo.getAdid());
                vTypeInfo.setvSetId(mJingXuanRightListInfo.getVsetId());
                vTypeInfo.setTitle(mJingXuanRightListInfo.getTitle());
                QuickOpenPageHelper.openLanmuVideo(v.getContext(), vTypeInfo,adapter.page,adapter.pageKey);
            } else
                QuickOpenPageHelper.openVTypeDetails(v.getContext(), mJingXuanRightListInfo,adapter.page,adapter.pageKey);

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens a topic page for one recommended grid cell. It copies the row's title, category, list URL
 * and ad id into a CommonColumnGridListItemInfo with vtype "9". It then moves those values into a
 * VTypeInfo for QuickOpenPageHelper.openVTypeDetails.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class TuiJianZhuantiClickListener implements View.OnClickListener {
    final CardViewTuiJianZhuanti4ColumnGridListAdapter adapter;
    final int position;

    TuiJianZhuantiClickListener(CardViewTuiJianZhuanti4ColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        CommonColumnGridListItemInfo info = new CommonColumnGridListItemInfo();

        info.setTitle(adapter.dataList.get(position).getTitle());
        info.setVtype("9");
        info.setHomePageTuiJianJingXuan(true);
        // The row's category becomes the category id and its list URL becomes the category URL.
        // The VTypeInfo below reads both back under the same names.
        info.setCategoryId(adapter.dataList.get(position).getCategory());
        info.setCategoryUrl(adapter.dataList.get(position).getListUrl());
        info.setCategoryAid(adapter.dataList.get(position).getAdid());
        // Vtype "9" opens the topic's page from its category id, list URL and title.
        VTypeInfo vTypeInfo = new VTypeInfo();
        vTypeInfo.setVtype(info.getVtype());
        vTypeInfo.setTitle(info.getTitle());
        vTypeInfo.setCategoryId(info.getCategoryId());
        vTypeInfo.setCategoryUrl(info.getCategoryUrl());
        vTypeInfo.setAdId(info.getCategoryAid());
        // The context comes from the tapped view, not the adapter. The tracker and breadcrumb are
        // passed as null, so no tracking data goes with this page open.
        QuickOpenPageHelper.openVTypeDetails(v.getContext(), vTypeInfo, null, null);

        NBSEventTraceEngine.onClickEventExit();
    }
}

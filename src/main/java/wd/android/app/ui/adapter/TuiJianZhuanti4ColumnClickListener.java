/*
 * Opens a topic page for the grid item at a fixed position. Its title, category, list URL and adid
 * are copied into a CommonColumnGridListItemInfo with vtype "9", then moved into a VTypeInfo that
 * is handed to the details opener.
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
class TuiJianZhuanti4ColumnClickListener implements View.OnClickListener {
    final int position;
    final TuiJianZhuanti4ColumnGridListAdapter adapter;

    TuiJianZhuanti4ColumnClickListener(TuiJianZhuanti4ColumnGridListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        CommonColumnGridListItemInfo i = new CommonColumnGridListItemInfo();

        // Every field is read from adapter.data at click time with the position captured at bind
        // time, so if the list has shrunk below that position, get throws
        // IndexOutOfBoundsException.
        i.setTitle(adapter.data.get(position).getTitle());
        i.setVtype("9");
        i.setHomePageTuiJianJingXuan(true);
        i.setCategoryId(adapter.data.get(position).getCategory());
        i.setCategoryUrl(adapter.data.get(position).getListUrl());
        i.setCategoryAid(adapter.data.get(position).getAdid());
        // Vtype "9" opens the topic's page from its category id, list URL and title.
        VTypeInfo vTypeInfo = new VTypeInfo();
        vTypeInfo.setVtype(i.getVtype());
        vTypeInfo.setTitle(i.getTitle());
        vTypeInfo.setCategoryId(i.getCategoryId());
        vTypeInfo.setCategoryUrl(i.getCategoryUrl());
        vTypeInfo.setAdId(i.getCategoryAid());
        // Both the page and the crumb arguments are null here.
        QuickOpenPageHelper.openVTypeDetails(v.getContext(), vTypeInfo, null, null);
        NBSEventTraceEngine.onClickEventExit();
    }
}

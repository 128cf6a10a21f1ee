/*
 * Opens the detail page for one cell of the six-card grid. On a tap it copies nine fields from the
 * row at the captured position into a new VTypeInfo. It then passes that object, with the
 * adapter's pageTracker and breadcrumb, to QuickOpenPageHelper.openVTypeDetails, which receives
 * the row's vtype unchanged.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class CardSixDetailClickListener implements View.OnClickListener {
    final CardViewGridListSixAdapter adapter;
    final int position;

    CardSixDetailClickListener(CardViewGridListSixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        VTypeInfo info = new VTypeInfo();
        // Each getter looks the row up again by the stored position, so all nine values come from
        // the row at that index when the tap happens.
        String vtype = adapter.dataList.get(position).getVtype();
        String vid = adapter.dataList.get(position).getVid();
        String vSetCid = adapter.dataList.get(position).getCategoryCid();
        String title = adapter.dataList.get(position).getTitle();
        String imgUrl = adapter.dataList.get(position).getImgUrl();
        String vsetId = adapter.dataList.get(position).getVsetId();
        String listUrl = adapter.dataList.get(position).getListUrl();
        String pcUrl = adapter.dataList.get(position).getPcUrl();
        String intactid = adapter.dataList.get(position).getInteractid();
        info.setVtype(vtype);
        info.setVodId(vid);
        info.setvSetCid(vSetCid);
        info.setTitle(title);
        info.setImgUrl(imgUrl);
        info.setvSetId(vsetId);
        info.setListUrl(listUrl);
        info.setPcUrl(pcUrl);
        info.setInteractid(intactid);
        // The tracker and breadcrumb go to the helper instead of being reported here, so any click
        // event is left to the helper.
        QuickOpenPageHelper.openVTypeDetails(adapter.context, info, adapter.pageTracker, adapter.breadcrumb);

        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Handles a tap on one grid cell: it copies the row's video-set fields into a new
 * VideoSetDetailInfo, opens it with QuickOpenPageHelper.playVideoSet, and then reports a click
 * event if the adapter has a page tracker. It reads the adapter's dataList, breadcrumb, context
 * and pageTracker directly, so those values are read when the tap happens, not when the cell was
 * bound.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class CardGridFourClickListener implements View.OnClickListener {
    final CardViewGridListFourAdapter adapter;
    final int position;

    CardGridFourClickListener(CardViewGridListFourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The row comes from dataList by the position captured when the listener was created, so
        // it is whatever row sits at that index when the tap arrives.
        CommonColumnGridListItemInfo info = adapter.dataList.get(position);
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();

        detailInfo.setvSetId(info.getVsetId());
        detailInfo.setTitle(info.getTitle());
        detailInfo.setAdId(info.getCategoryAid());
        detailInfo.setvSetCid(info.getCategoryCid());
        detailInfo.setImgUrl(info.getImgUrl());
        detailInfo.setListUrl(info.getListUrl());
        detailInfo.setBreadcrumb(adapter.breadcrumb);
        QuickOpenPageHelper.playVideoSet(adapter.context, detailInfo);


        if (adapter.pageTracker != null) {
           PairAttr attr = PairAttr.create().setPage(adapter.pageTracker.first).setColumn(adapter.pageTracker.sencond).
                    setPosition(adapter.pageTracker.three).setType("点击").setContentID(info.getVsetId());
            // The cast requires adapter.context to be an Activity. The event is named by the row's
            // name, and the tracker's three parts fill page, column and position.
            CBoxAppAgent.onEvent((Activity) adapter.context, adapter.dataList.get(position).getName(), attr);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

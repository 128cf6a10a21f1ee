/*
 * Handles a tap on a live-list cell. It builds a LiveHuDongDetailInfo from the bound item's detail
 * URL and vtype, uses the adapter's channelId as the breadcrumb, and opens it with
 * QuickOpenPageHelper.playVideoHuDong. After that, if the adapter has a page tracker, it logs a
 * click event.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.LiveHuDongDetailInfo;
import wd.android.app.bean.YiDongZhiBoChannlsLiveListsInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class YiDongZhiBoDetailClickListener implements View.OnClickListener {
    final YiDongZhiBoFragmentAdapter adapter;
    /**
     * The item is stored itself rather than a position, so the tap uses the object that was bound
     * even if the adapter's list changes.
     */
    final YiDongZhiBoChannlsLiveListsInfo info;

    YiDongZhiBoDetailClickListener(YiDongZhiBoFragmentAdapter adapter, YiDongZhiBoChannlsLiveListsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        LiveHuDongDetailInfo detail = new LiveHuDongDetailInfo();
        detail.setDetailUrl(info.getDetailUrl());
        detail.setBreadcrumb(adapter.channelId);
        detail.setVtype(info.getVtype());
        QuickOpenPageHelper.playVideoHuDong(adapter.context, detail);


        if (adapter.page != null) {
            // The tracker's three parts become page, column and position, and the item's live id
            // is the content id. The event is named by the cover title, and the cast requires the
            // adapter's context to be an Activity.
            PairAttr attr = PairAttr.create().setPage(adapter.page.first).setColumn(adapter.page.sencond).setPosition(adapter.page.three).setType("点击").setContentID(info.getLiveId());
            CBoxAppAgent.onEvent((Activity) adapter.context, info.getCovertitle(), attr);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens the video set for a chosen item and reports the click. When the StartPlayVideoInfo
 * captured at construction is non-null, it copies the set id, title, ad id, list URL, image,
 * column and page id into a VideoSetDetailInfo, using the adapter's pageId as the breadcrumb. It
 * then opens the set with QuickOpenPageHelper.playVideoSet and sends a "点击" event tagged with the
 * tracker page triple.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class LanmuJingXuanPlayClickListener implements View.OnClickListener {

    final LanmuJingXuanFragmentAdapter adapter;
    final StartPlayVideoInfo info;
    final int position;

    LanmuJingXuanPlayClickListener(LanmuJingXuanFragmentAdapter adapter, StartPlayVideoInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (info != null) {
            VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
            detailInfo.setvSetId(info.getVsetId());
            detailInfo.setTitle(info.getVideoTitle());
            detailInfo.setAdId(info.getCategoryAdid());
            // The set cid is fixed to "LANMU=1" rather than copied from info.
            detailInfo.setvSetCid("LANMU=1");
            detailInfo.setListUrl(info.getListUrl());
            detailInfo.setImgUrl(info.getImgUrl());
            detailInfo.setColumnSo(info.getColumnSo());
            detailInfo.setVsetPageid(info.getVsetPageid());
            detailInfo.setBreadcrumb(adapter.pageId);
            QuickOpenPageHelper.playVideoSet(adapter.activity, detailInfo);
            PairAttr attr = PairAttr.create().setPage(adapter.trackerPage.first).setColumn(adapter.trackerPage.sencond).setPosition(adapter.trackerPage.three).setType("点击").setContentID(info.getVsetId());
            // The title is read from itemList at position - 1, so position must be at least 1.
            CBoxAppAgent.onEvent(adapter.activity, adapter.itemList.get(position - 1).getTitle(), attr);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

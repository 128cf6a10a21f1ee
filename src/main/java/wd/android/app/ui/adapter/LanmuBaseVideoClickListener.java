/*
 * Turns a tap on a column video row into playback of its video set, plus a tracking event. From
 * the row at the stored position it builds a StartPlayVideoInfo and copies the fields the set page
 * needs into a VideoSetDetailInfo. It opens that through QuickOpenPageHelper.playVideoSet with the
 * adapter's context, then reports the click to CBoxAppAgent using the adapter's page triple. A row
 * with an empty or null set id does nothing beyond the trace hooks.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

@NBSInstrumented
class LanmuBaseVideoClickListener implements View.OnClickListener {

    final LanmuBaseFragmentAdapter adapter;
    /**
     * Index into adapter.channelList, fixed when the listener is created.
     */
    final int position;

    LanmuBaseVideoClickListener(LanmuBaseFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String vsetId = adapter.channelList.get(position).getVsetId();
        if (!TextUtils.isEmpty(vsetId)) {
            StartPlayVideoInfo playVideoInfo = new StartPlayVideoInfo();
            playVideoInfo.setFlag(102);
            playVideoInfo.setDbSaveType(1);
            playVideoInfo.setVideoTitle(adapter.channelList.get(position).getTitle());
            playVideoInfo.setTypeStr("VIDEO");
            playVideoInfo.setVtype("2");
            playVideoInfo.setVodId(adapter.channelList.get(position).getVideoId());
            playVideoInfo.setVsetId(vsetId);
            playVideoInfo.setImgUrl(adapter.channelList.get(position).getImgUrl());
            // A null or empty set cid falls back to "LANMU=1". The detail info below sets
            // "LANMU=1" whichever value is chosen here.
            if (adapter.channelList.get(position).getVsetCid() == null || "".equals(adapter.channelList.get(position).getVsetCid())) {
                playVideoInfo.setVsetCid("LANMU=1");
            } else {
                playVideoInfo.setVsetCid(adapter.channelList.get(position).getVsetCid());
            }
            // The list URL extends the base vlist URL. For set id "abc" it appends
            // "&vsid=abc&em=01&n=300&p=1".
            playVideoInfo.setListUrl(UrlData.vlist_url + "&vsid=" + vsetId + "&em=01&n=300&p=1");
            MyLog.e(playVideoInfo.toString());
            VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
            detailInfo.setvSetId(playVideoInfo.getVsetId());
            detailInfo.setTitle(playVideoInfo.getVideoTitle());
            detailInfo.setAdId(playVideoInfo.getCategoryAdid());
            detailInfo.setvSetCid("LANMU=1");
            detailInfo.setListUrl(playVideoInfo.getListUrl());
            detailInfo.setImgUrl(playVideoInfo.getImgUrl());
            detailInfo.setColumnSo("0");
            // The adapter's columnName becomes the breadcrumb of the opened set page.
            detailInfo.setBreadcrumb(adapter.columnName);
            QuickOpenPageHelper.playVideoSet(adapter.context, detailInfo);
            PairAttr attr = PairAttr.create().setPage(adapter.page.first).setColumn(adapter.page.sencond).setPosition(adapter.page.three).setType("点击").setContentID(playVideoInfo.getVsetId());
            // The context is cast to Activity, so the adapter must hold an Activity context or
            // this throws ClassCastException.
            CBoxAppAgent.onEvent((Activity) adapter.context, adapter.channelList.get(position).getTitle(), attr);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

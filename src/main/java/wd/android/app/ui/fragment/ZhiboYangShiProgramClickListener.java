/*
 * Handles taps on the CCTV program list. A past program replays from the current play info, a live
 * program restarts from the start, and an upcoming program has its booking toggled, followed by a
 * redraw of the list and a tracking event.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.YangShiProgramAdapter;

/**
 * 节目列表点击事件
 */
class ZhiboYangShiProgramClickListener implements YangShiProgramAdapter.OnYangShiProgramAdapterListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiProgramClickListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onBackItemClick(View itemView, LiveProgramListInfo replayProgram, int position) {
        // The replay is built from whatever the video view is playing now, together with the
        // tapped program.
        zhiboYangShiFragment.playReplayProgram(zhiboYangShiFragment.videoView.getCurrentPlayVideoInfo(), replayProgram);
    }

    @Override
    public void onLiveItemClick(View itemView, LiveProgramListInfo liveProgram, int position) {
        zhiboYangShiFragment.playFromStart(zhiboYangShiFragment.videoView.getCurrentPlayVideoInfo());
    }

    @Override
    public void onYuYueItemClick(View itemView, LiveProgramListInfo yuYueProgram, int position) {
        // Booking needs the channel info; with a null liveWinInfo the tap does nothing and nothing
        // is logged.
        if(zhiboYangShiFragment.liveWinInfo != null){
            // The booking record combines the program's start, end and title with the channel's
            // id, title and P2P URL, so the same program on the same channel gives an equal
            // lookup.
            Subscribe subscribe = SubscribeHelper.getSubscribe(yuYueProgram.getSt(), yuYueProgram.getEt(),
                    yuYueProgram.getT(), zhiboYangShiFragment.liveWinInfo.getChannelId(), zhiboYangShiFragment.liveWinInfo.getTitle(),zhiboYangShiFragment.liveWinInfo.getP2pUrl());
            // A booked program is removed and an unbooked one is saved, so each tap flips the
            // state and shows the matching result.
            if (YuYueHelper.getInstance().isYuYue(subscribe)) {
                YuYueHelper.getInstance().deleteYuYueDBAndSync(subscribe);
                zhiboYangShiFragment.showBookingResult(false);
            } else {
                YuYueHelper.getInstance().saveYuYueDBAndSync(subscribe);
                zhiboYangShiFragment.showBookingResult(true);
            }
            // The whole adapter is redrawn so the row reflects the new booking state.
            zhiboYangShiFragment.programAdapter.notifyDataSetChanged();
            // The column is empty and the content id is the channel id; the event name is the
            // program title.
            PairAttr attr = PairAttr.create().setPage("直播底层页").setColumn("")
                    .setPosition("预约").setType("点击")
                    .setContentID(zhiboYangShiFragment.liveWinInfo.getChannelId());
            CBoxAppAgent.onEvent(zhiboYangShiFragment.mActivity, yuYueProgram.getT(), attr);
        }
    }
}

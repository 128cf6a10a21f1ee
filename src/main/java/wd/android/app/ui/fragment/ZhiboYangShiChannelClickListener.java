/*
 * Handles events from the CCTV channel list. A channel tap logs a tracking event when page
 * tracking info exists, then builds a LiveDetailInfo from the channel and opens live playback. A
 * request for one channel's data is passed to the presenter.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.ZhiboYangShiFragmentAdapter;

/**
 * 频道点击事件监听
 */
class ZhiboYangShiChannelClickListener implements ZhiboYangShiFragmentAdapter.OnZhiboYangShiFragmentAdapterListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiChannelClickListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onItemClick(View view, ChannelListItemBean info) {
        // A null channel is ignored: nothing is logged and nothing plays.
        if (info != null) {
            // With a null pageTracker the click still plays, but no event is logged.
            if (zhiboYangShiFragment.pageTracker != null) {

                // The page, column and position come from the pageTracker fields first, sencond
                // and three; the content id is the channel id and the event name is the channel
                // title.
                PairAttr attr = PairAttr.create()
                        .setPage(zhiboYangShiFragment.pageTracker.first)
                        .setColumn(zhiboYangShiFragment.pageTracker.sencond)
                        .setPosition(zhiboYangShiFragment.pageTracker.three)
                        .setType("点击")
                        .setContentID(info.getChannelId());

                CBoxAppAgent.onEvent(zhiboYangShiFragment.mActivity,info.getTitle(),attr);
            }
            // Unlike the general live list, the share, audio, auto image and interact type fields
            // are copied as well.
            LiveDetailInfo liveInfo = new LiveDetailInfo();
            liveInfo.setTitle(info.getTitle());
            liveInfo.setChannelId(info.getChannelId());
            liveInfo.setImageUrl(info.getChannelImg());
            liveInfo.setP2pUrl(info.getP2pUrl());
            liveInfo.setShareUrl(info.getShareUrl());
            liveInfo.setAudioUrl(info.getAudioUrl());
            liveInfo.setAutoImg(info.getAutoImg());
            liveInfo.setInteractType(info.getInteractType());
            // The breadcrumb comes from the fragment, not from the channel.
            liveInfo.setBreadcrumb(zhiboYangShiFragment.breadcrumb);
            // The channel sign is always the fixed value yangshi on this page.
            liveInfo.setChannelSign("yangshi");
            QuickOpenPageHelper.playLiveVideoEx(view.getContext(), liveInfo);
        }
    }

    @Override
    public void requestChannelIdData(String channelId, int position) {
        // The presenter gets the channel id and the list position, so the results can be matched
        // to that row.
        zhiboYangShiFragment.presenter.loadChannelIdData(channelId,position);
    }

}

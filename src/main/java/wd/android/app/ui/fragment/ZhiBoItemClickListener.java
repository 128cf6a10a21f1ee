/*
 * Handles a tap on a live channel item. When tracking info is present it first logs a click event,
 * then builds a LiveDetailInfo from the item and the fragment's page state and opens live playback
 * for it.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.ZhiBoChannelListItemInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.ZhiBoFragmentAdapter;

/**
 * 每个item点击事件
 */
class ZhiBoItemClickListener implements ZhiBoFragmentAdapter.OnZhiBoFragmentAdapterListener {

    final ZhiBoFragment zhiBoFragment;

    ZhiBoItemClickListener(ZhiBoFragment zhiBoFragment) {
        this.zhiBoFragment = zhiBoFragment;
    }

    @Override
    public void onItemClick(View view, ZhiBoChannelListItemInfo info) {
        // A null item is ignored, so nothing is logged and nothing plays.
        if (info != null) {
	        // Tracking is skipped when trackPage is null, but playback still opens.
	        if (zhiBoFragment.trackPage != null) {

	        // The tracking fields come from trackPage's first, sencond and three values; the
	        // content id is the channel id and the event name is the item title.
	        PairAttr attr = PairAttr.create()
		        .setPage(zhiBoFragment.trackPage.first)
		        .setColumn(zhiBoFragment.trackPage.sencond)
		        .setPosition(zhiBoFragment.trackPage.three)
		        .setType("点击")
		        .setContentID(info.getChannelId());

			CBoxAppAgent.onEvent(zhiBoFragment.mActivity,info.getTitle(),attr);
	        }
            LiveDetailInfo liveInfo = new LiveDetailInfo();
            liveInfo.setTitle(info.getTitle());
            liveInfo.setChannelId(info.getChannelId());
            liveInfo.setImageUrl(info.getChannelImg());
            liveInfo.setP2pUrl(info.getP2pUrl());
            // The program name comes from the item's getT value.
            liveInfo.setProgramName(info.getT());
            liveInfo.setBreadcrumb(zhiBoFragment.pageId);
            // When tabChannels is null the channel sign is an empty string, so playback never
            // receives a null sign.
            liveInfo.setChannelSign(zhiBoFragment.tabChannels == null ? "" :zhiBoFragment.tabChannels.getChannelSign());
            // The item view's context is used, so playback opens from wherever the list is shown.
            QuickOpenPageHelper.playLiveVideoEx(view.getContext(), liveInfo);
        }
    }
}

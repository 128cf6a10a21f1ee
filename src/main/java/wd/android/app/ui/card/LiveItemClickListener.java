/*
 * Opens live playback when a channel cell in the three-column live grid is tapped. The tapped
 * ChannelListItemInfo is turned into a LiveDetailInfo, which is passed to
 * QuickOpenPageHelper.playLiveVideoEx with the view's context.
 */
package wd.android.app.ui.card;

import android.view.View;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.CommonTVLive3ColumnGridListAdapter;

class LiveItemClickListener implements CommonTVLive3ColumnGridListAdapter.OnCommonTVLiveAdapterListener {
    final TvLive3ColumnGridListCardViewEx owner;

    LiveItemClickListener(TvLive3ColumnGridListCardViewEx owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, ChannelListItemInfo channelListItemInfo) {
        // A tap that delivers a null item is ignored.
        if (channelListItemInfo != null) {
            LiveDetailInfo liveInfo = new LiveDetailInfo();
            liveInfo.setTitle(channelListItemInfo.getTitle());
            liveInfo.setChannelId(channelListItemInfo.getChannelId());
            liveInfo.setImageUrl(channelListItemInfo.getChannelImg());
            liveInfo.setP2pUrl(channelListItemInfo.getP2pUrl());
            // The program name comes from the item's t field, which LiveGridListLoader copies from
            // the live-grid response.
            liveInfo.setProgramName(channelListItemInfo.getT());
            // The tab title is read from the owning card at click time.
            liveInfo.setTabTitle(owner.title);
            // The channel sign reuses the same p2p URL that was set above.
            liveInfo.setChannelSign(channelListItemInfo.getP2pUrl());
            QuickOpenPageHelper.playLiveVideoEx(view.getContext(), liveInfo);
        }
    }
}

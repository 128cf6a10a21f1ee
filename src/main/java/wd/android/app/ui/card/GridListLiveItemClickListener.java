/*
 * Click handler for one tile of a GridListLiveCardViewEx grid. A position equal to the number of
 * icon views marks the extra "more" tile, and that tap goes to the view's listener when one is
 * set. Any other position builds a LiveDetailInfo from the ChannelListItemInfo at that index and
 * starts live playback in the given activity.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class GridListLiveItemClickListener implements View.OnClickListener {

    final GridListLiveCardViewEx outerView;
    final int position;
    final List itemList;
    final Activity activity;


    GridListLiveItemClickListener(GridListLiveCardViewEx view,
                                  int position,
                                  List itemList,
                                  Activity activity) {
        this.outerView = view;
        this.position = position;
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // With four icon views, positions 0 to 3 play their channel and position 4 calls
        // onMoreLiveClick. itemList must hold a ChannelListItemInfo at each playable position, or
        // the get or the cast throws.
        if (position != outerView.iconViews.length) {
            LiveDetailInfo liveInfo = new LiveDetailInfo();
            liveInfo.setTitle(((ChannelListItemInfo) itemList.get(position)).getTitle());
            liveInfo.setChannelId(((ChannelListItemInfo) itemList.get(position)).getChannelId());
            liveInfo.setImageUrl(((ChannelListItemInfo) itemList.get(position)).getChannelImg());
            liveInfo.setP2pUrl(((ChannelListItemInfo) itemList.get(position)).getP2pUrl());
            liveInfo.setTabTitle("央视频道");
            QuickOpenPageHelper.playLiveVideoEx(activity, liveInfo);
        } else if (outerView.listener != null) {
            outerView.listener.onMoreLiveClick(view);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

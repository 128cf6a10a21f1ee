/*
 * Maps pull-to-refresh on the other-common list card to its listener: pulling down calls refrest,
 * and pulling up calls loadMoreData.
 */
package wd.android.app.ui.card;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoPlayOtherCommonListRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final VideoPlayOtherCommonListCardViewEx owner;
    VideoPlayOtherCommonListRefreshListener(VideoPlayOtherCommonListCardViewEx card){
        this.owner = card;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both callbacks check the listener each time, so gestures have no effect until the card
        // has one.
        if (owner.listener != null) {
            owner.listener.refrest();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (owner.listener != null) {
            owner.listener.loadMoreData();
        }
    }
}

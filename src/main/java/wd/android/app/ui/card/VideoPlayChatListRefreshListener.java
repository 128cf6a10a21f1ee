/*
 * Bridges the chat list's pull-to-refresh gestures to the card's listener: pulling down calls
 * refrest, and pulling up calls loadMoreData.
 */
package wd.android.app.ui.card;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoPlayChatListRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final VideoPlayChatListCardViewEx owner;
    VideoPlayChatListRefreshListener(VideoPlayChatListCardViewEx cardViewEx){
        this.owner = cardViewEx;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The listener is read on each gesture, so any gesture made while none is set does
        // nothing.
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

/*
 * Handles pull-to-refresh on the message-tag list. It ends the refresh indicator at once, jumps
 * back to the top and reloads from the first page for liveId.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class MsgTagRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {
    final VideoHuDongLiveRightMsgTagFragment fragment;

    MsgTagRefreshListener(VideoHuDongLiveRightMsgTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // The indicator stops before the load starts, so it does not wait for the request.
        fragment.stopRefresh();
        if (fragment.msgAdapter.getItemCount() > 0) {
            // Scrolling is skipped for an empty list, where position 0 does not exist.
            fragment.layoutManager.scrollToPositionWithOffset(0, 0);
        }
        fragment.presenter.loadData(fragment.liveId);
    }
}

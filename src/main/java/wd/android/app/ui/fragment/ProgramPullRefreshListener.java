/*
 * Pull-to-refresh handler for LiveProgramFragment. Pulling down reloads the data for the
 * fragment's current channelId through the presenter; pulling up does nothing.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class ProgramPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {
    final LiveProgramFragment fragment;

    ProgramPullRefreshListener(LiveProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // channelId is read at pull time, so a changed channel is picked up.
        this.fragment.presenter.loadData(this.fragment.channelId);
    }

    /**
     * Pull-up events are ignored.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
    }
}

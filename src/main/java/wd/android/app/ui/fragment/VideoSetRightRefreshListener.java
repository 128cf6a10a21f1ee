/*
 * Adds pull-to-refresh handling on an XRecyclerView for VideoSetRightCaiNiXiHuanChildComFragment,
 * reaching directly into its presenter and vid fields.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

/**
 * A pull-down reloads the presenter data for the fragment's current vid. A pull-up does
 * nothing.
 */
class VideoSetRightRefreshListener implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    final VideoSetRightCaiNiXiHuanChildComFragment fragment;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {

        // vid is read when the pull happens, so whatever value the fragment holds at that moment
        // is reloaded.
        fragment.presenter.loadData(fragment.vid);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {

    }

    VideoSetRightRefreshListener(VideoSetRightCaiNiXiHuanChildComFragment videoSetRightCaiNiXiHuanChildComFragment)
    {
        fragment = videoSetRightCaiNiXiHuanChildComFragment;
    }
}

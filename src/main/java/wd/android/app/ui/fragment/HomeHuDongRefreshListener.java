/*
 * Handles the pull-down gesture on the interaction fragment's list by resetting the presenter and
 * then asking it to load data again.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

/**
 * 下拉刷新事件监听
 */
class HomeHuDongRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {

    final HomeHuDongFragment homeHuDongFragment;

    HomeHuDongRefreshListener(HomeHuDongFragment homeHuDongFragment) {
        this.homeHuDongFragment = homeHuDongFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Reset runs before loadData, so the load starts from the presenter's reset state rather
        // than adding to what it already holds.
        homeHuDongFragment.presenter.reset();
        //执行下拉刷新回调
        homeHuDongFragment.presenter.loadData();
    }
}

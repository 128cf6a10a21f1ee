/*
 * Forwards the list's load-more callback to the interaction fragment's presenter, which loads the
 * next batch of data.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

/**
 * 上拉加载更多
 */
class HomeHuDongLoadMoreListener implements XRecyclerView.OnLoadMoreListener {

    final HomeHuDongFragment homeHuDongFragment;

    HomeHuDongLoadMoreListener(HomeHuDongFragment homeHuDongFragment) {
        this.homeHuDongFragment = homeHuDongFragment;
    }

    @Override
    public void onLoadMore() {
        homeHuDongFragment.presenter.loadMoreData();
    }
}

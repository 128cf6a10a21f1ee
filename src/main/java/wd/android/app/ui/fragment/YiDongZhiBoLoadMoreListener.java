/*
 * Load-more callback for a YiDongZhiBoFragment's list, asking the presenter for more data for the
 * fragment's current tabChannels.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class YiDongZhiBoLoadMoreListener implements XRecyclerView.OnLoadMoreListener{
    final YiDongZhiBoFragment yiDongZhiBoFragment;
    YiDongZhiBoLoadMoreListener(YiDongZhiBoFragment yiDongZhiBoFragment){
        this.yiDongZhiBoFragment=yiDongZhiBoFragment;
    }
    @Override
    public void onLoadMore() {
        yiDongZhiBoFragment.presenter.loadMoreData(yiDongZhiBoFragment.tabChannels);
    }
}

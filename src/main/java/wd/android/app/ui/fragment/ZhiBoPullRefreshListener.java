/*
 * Handles pull gestures on the live channel list. Only pulling down has an effect: it clears the
 * loaded flag, restores the list's refresh mode and asks the presenter for the channel list again.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听
 */
class ZhiBoPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final ZhiBoFragment zhiBoFragment;

    ZhiBoPullRefreshListener(ZhiBoFragment zhiBoFragment) {
        this.zhiBoFragment = zhiBoFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // dataLoaded is cleared first so the fragment treats the data that comes back as a new
        // load.
        zhiBoFragment.dataLoaded = false;
        if(zhiBoFragment.recyclerPullToRefresh != null){
            // The mode is set back to the fragment's refreshMode, and only when the pull view
            // exists.
            zhiBoFragment.recyclerPullToRefresh.setMode(zhiBoFragment.refreshMode);
        }
        zhiBoFragment.presenter.resetFreshFlag();
        // Both the pull-down and the refresh button pass true and false; the timed refresh passes
        // false for the first argument.
        zhiBoFragment.presenter.requestChannelListUrlData(zhiBoFragment.tabChannels,true,false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

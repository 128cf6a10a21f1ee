/*
 * Pull-to-refresh callback for a YiDongZhiBoFragment that reloads the channel list for the
 * fragment's tabChannels.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class YiDongZhiBoRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView>{

    final YiDongZhiBoFragment yiDongZhiBoFragment;

    YiDongZhiBoRefreshListener(YiDongZhiBoFragment yiDongZhiBoFragment){
        this.yiDongZhiBoFragment=yiDongZhiBoFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // reset runs before the request, so the reload starts from the presenter's reset state
        // rather than continuing an earlier load.
        yiDongZhiBoFragment.presenter.reset();
        yiDongZhiBoFragment.presenter.requestChannelListUrlData(yiDongZhiBoFragment.tabChannels);
    }
}

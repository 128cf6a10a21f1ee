/*
 * Paginates AllColumnsActivity. Each load-more event adds one to currentChannels' page number and
 * asks rootFragmentModel for that page, and AllColumnsLoadMoreDataListener receives the result.
 */
package wd.android.app.ui.activity;

import com.handmark.pulltorefresh.library.XRecyclerView;

/**
 * 加载更多监听
 */
class AllColumnsLoadMoreListener implements XRecyclerView.OnLoadMoreListener {

    final AllColumnsActivity activity;

    AllColumnsLoadMoreListener(AllColumnsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLoadMore() {

        // With no current channel nothing is requested and the page number stays as it is.
        if(activity.currentChannels!=null) {
            activity.currentChannels.setPageNo(activity.currentChannels.getPageNo()+1);
            //加载更多数据
            activity.rootFragmentModel.loadAllColumnsMoreData(activity.currentChannels, true, new AllColumnsLoadMoreDataListener(this));
        }
    }
}

/*
 * Refreshes AllColumnsActivity on pull-down. It resets the current channel to page 1 and reloads
 * its data through rootFragmentModel.loadHomeChannelData, and AllColumnsRefreshDataListener
 * handles the reply.
 */
package wd.android.app.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

/**
 * 刷新监听
 */
class AllColumnsRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {

    final AllColumnsActivity activity;

    AllColumnsRefreshListener(AllColumnsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        if(activity.currentChannels!=null) {
            // After this reset, a later load-more, which adds one, asks for page 2.
            activity.currentChannels.setPageNo(1);
            //刷新数据
            activity.rootFragmentModel.loadHomeChannelData(activity.currentChannels, true, new AllColumnsRefreshDataListener(this));
        }
    }
}

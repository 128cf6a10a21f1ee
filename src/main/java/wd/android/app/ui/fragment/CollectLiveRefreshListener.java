/*
 * Pull-down handler for the live collection list. A cloud sync starts through the presenter only
 * when the user is logged in and the network is available; otherwise pullToRefresh is stopped
 * straight away.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

/**
 * 直播的刷新接口
  */
class CollectLiveRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final MyCollectLiveFragment liveFragment;

    CollectLiveRefreshListener(MyCollectLiveFragment _v) {
        this.liveFragment = _v;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        boolean isLogined = LoginHelper.getInstance().isLoginSuccess();
        String userId = LoginHelper.getInstance().getUserId();
        if (isLogined && liveFragment.presenter.getIsNetworkAvailable()) {
            // The third argument is 3 here, where column and episode pass 2 and program passes 1.
            liveFragment.presenter.beginCloudSync("1", userId, 3, 1, 1000);
            if (liveFragment.refreshListener != null) {
                // The optional refresh listener hears onStart only once a sync has been started.
                liveFragment.refreshListener.onStart();
            }
        }
        else {
            liveFragment.pullToRefresh.onRefreshComplete();
        }
    }
}

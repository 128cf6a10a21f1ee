/*
 * Pull-down handler for the column collection list. A cloud sync starts through the presenter only
 * when the user is logged in and the network is available; otherwise the pull-to-refresh view is
 * stopped at once.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

/**
 * 下拉刷新接口
  */
class CollectColumnRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final MyCollectColumnFragment columnFragment;

    CollectColumnRefreshListener(MyCollectColumnFragment _v) {
        this.columnFragment = _v;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        boolean isLogined = LoginHelper.getInstance().isLoginSuccess();
        String userId = LoginHelper.getInstance().getUserId();
        if (isLogined && columnFragment.presenter.getIsNetworkAvailable()) {
            // These are the same arguments the episode list passes; live passes 3 and program
            // passes 1 in the third position.
            columnFragment.presenter.beginCloudSync("1", userId, 2, 1, 1000);
            if (columnFragment.refreshListener != null) {
                // refreshListener is optional; when set, onStart signals that the sync has begun.
                columnFragment.refreshListener.onStart();
            }
        }
        else {
            // No sync was started, so the refreshing state is ended here.
            columnFragment.refreshRecyclerView.onRefreshComplete();
        }
    }

}

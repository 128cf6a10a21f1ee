/*
 * Pull-down handler for the program collection list. A cloud sync starts through the presenter
 * only when the user is logged in and the network is available; otherwise pullToRefresh is stopped
 * immediately.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

/**
 * 下拉刷新接口
  */
class CollectProgramRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final MyCollectProgramFragment programFragment;

    CollectProgramRefreshListener(MyCollectProgramFragment _v) {
        this.programFragment = _v;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        boolean isLogined = LoginHelper.getInstance().isLoginSuccess();
        String userId = LoginHelper.getInstance().getUserId();
        if (isLogined && programFragment.presenter.getIsNetworkAvailable()) {
            // The third argument here is 1, where live passes 3 and column and episode pass 2.
            programFragment.presenter.beginCloudSync("1", userId, 1, 1, 1000);
            if (programFragment.refreshListener != null) {
                // onStart is only called when the fragment has a refresh listener set.
                programFragment.refreshListener.onStart();
            }
        }
        else {
            programFragment.pullToRefresh.onRefreshComplete();
        }
    }

}

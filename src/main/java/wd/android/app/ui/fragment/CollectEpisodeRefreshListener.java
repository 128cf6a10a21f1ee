/*
 * Pull-down handler for the episode collection list. It starts a cloud sync through the presenter
 * when the user is logged in and the network is available; otherwise it ends the pull-to-refresh
 * state immediately.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

/**
 * 下拉刷新接口
  */
class CollectEpisodeRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final MyCollectEpisodeFragment episodeFragment;

    CollectEpisodeRefreshListener(MyCollectEpisodeFragment _v) {
        this.episodeFragment = _v;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        boolean isLogined = LoginHelper.getInstance().isLoginSuccess();
        String userId = LoginHelper.getInstance().getUserId();
        if (isLogined && episodeFragment.presenter.getIsNetworkAvailable()) {
            // The arguments match the column list's call exactly.
            episodeFragment.presenter.beginCloudSync("1", userId, 2, 1, 1000);//同步数据
            if (episodeFragment.refreshListener != null) {
                // onStart is only sent when a refresh listener has been attached to the fragment.
                episodeFragment.refreshListener.onStart();
            }
        }
        else {
            // Without a sync, this call is what ends the refreshing state.
            episodeFragment.refreshLayout.onRefreshComplete();
        }

    }


}

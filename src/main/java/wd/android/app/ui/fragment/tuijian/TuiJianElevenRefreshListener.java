/*
 * On a pull-down, asks the presenter to load the eleven fragment's tab again through loadDate with
 * its tabInfo, the same call its click listener makes; pulling up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianElevenRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianElevenFragment fragment;

    TuiJianElevenRefreshListener(TuiJianElevenFragment tuiJianElevenFragment) {
        this.fragment = tuiJianElevenFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
         fragment.presenter.loadDate(fragment.tabInfo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

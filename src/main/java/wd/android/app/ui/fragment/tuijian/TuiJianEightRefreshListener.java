/*
 * On a pull-down, clears the eight fragment's isDataLoaded flag, sets its pull-to-refresh view
 * back to the fragment's mode when that view is bound, and resets the presenter's fresh flag. It
 * sends no request itself, and pulling up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianEightRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianEightFragment fragment;

    TuiJianEightRefreshListener(TuiJianEightFragment tuiJianEightFragment) {
        this.fragment = tuiJianEightFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.isDataLoaded = false;

        if (fragment.pullToRefreshView!= null) {
            fragment.pullToRefreshView.setMode(fragment.mode);
        }

        fragment.presenter.resetFreshFlag();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

/*
 * On a pull-down, reloads the seven fragment's tab. It clears hasDisplayed, restores the refresh
 * mode when the view is bound, resets the presenter's fresh flag and then requests the list for
 * tabInfo with arguments true and false; pulling up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianSevenRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianSevenFragment fragment;

    TuiJianSevenRefreshListener(TuiJianSevenFragment tuiJianSevenFragment) {
        this.fragment = tuiJianSevenFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.hasDisplayed = false;

        if (fragment.refreshView != null) {
            fragment.refreshView.setMode(fragment.mode);
        }

        fragment.presenter.resetFreshFlag();
        fragment.presenter.requestListUrlData(fragment.tabInfo, true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

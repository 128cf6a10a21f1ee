/*
 * On a pull-down, clears the PaiHang fragment's hasDisplayed flag and restores its refresh mode
 * when the view is bound. It then resets the presenter's fresh flag and requests the list with
 * arguments true and false; pulling up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianPaiHangRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianPaiHangFragment fragment;

    TuiJianPaiHangRefreshListener(TuiJianPaiHangFragment tuiJianPaiHangFragment) {
        this.fragment = tuiJianPaiHangFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.hasDisplayed = false;

        if (fragment.refreshView != null) {
            fragment.refreshView.setMode(fragment.mode);
        }

        fragment.presenter.resetFreshFlag();
        fragment.presenter.requestListUrlData(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

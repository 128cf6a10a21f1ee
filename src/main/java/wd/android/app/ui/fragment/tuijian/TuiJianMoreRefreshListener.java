/*
 * On a pull-down, clears the more fragment's hasDisplayed flag and sets its pull-to-refresh view
 * back to the fragment's mode, skipping that while the view is still null. It sends no request and
 * ignores pulling up.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianMoreFragment fragment;

    TuiJianMoreRefreshListener(TuiJianMoreFragment tuiJianMoreFragment) {
        this.fragment = tuiJianMoreFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.hasDisplayed = false;

        if (fragment.refreshView != null) {
            fragment.refreshView.setMode(fragment.mode);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

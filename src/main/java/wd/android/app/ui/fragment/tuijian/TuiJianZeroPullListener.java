/*
 * Reloads the zero-tab list on a pull down, with the same steps and order as the click listener.
 * It clears adapterCreated, restores the refresh mode if the view exists, resets the fresh flag
 * and requests the list URL. A pull up does nothing, so no further pages are loaded.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianZeroPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianZeroFragment fragment;

    TuiJianZeroPullListener(TuiJianZeroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The flag is cleared before the request, just as in the click path, so both entry points
        // leave the fragment in the same state.
        fragment.adapterCreated = false;
        if (fragment.pullToRefreshView != null) {
            fragment.pullToRefreshView.setMode(fragment.refreshMode);
        }
        fragment.presenter.resetFreshFlag();
        fragment.presenter.requestListUrlData(fragment.tabInfo.getListUrl(), true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

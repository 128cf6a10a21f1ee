/*
 * Reloads the twelve-tab list on a pull down, running the same guarded steps as the click
 * listener. If the list URL is empty nothing happens; otherwise the refresh mode is restored, the
 * fresh flag is reset, and the list is requested again. A pull up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianTwelvePullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianTwelveFragment fragment;

    TuiJianTwelvePullListener(TuiJianTwelveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The check is the same as the click path's, so a tab with a null or empty list URL
        // ignores the gesture.
        if (!TextUtils.isEmpty(fragment.tabInfo.getListUrl())) {
            if (fragment.pullToRefreshView != null) {
                fragment.pullToRefreshView.setMode(fragment.refreshMode);
            }
            fragment.presenter.resetFreshFlag();
            // The arguments true, false match the click path's, so a pull and a retry click issue
            // the same request.
            fragment.presenter.requestListUrlData(fragment.tabInfo, true, false);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

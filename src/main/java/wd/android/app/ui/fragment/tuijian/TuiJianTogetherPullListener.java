/*
 * Handles pull gestures on the recommended-together list. A pull down reloads everything through
 * the presenter, and a pull up is left empty, so pulling past the end of the list loads nothing
 * more.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianTogetherPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianTogetherFragment fragment;

    TuiJianTogetherPullListener(TuiJianTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Unlike the click listener, which passes jingXuanInfo, a pull down always passes null to
        // loadDate.
        fragment.presenter.loadDate(null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

/*
 * On a pull-down, requests more data from the fragment's moreUrl, the same call its click listener
 * makes. When the URL is null or empty nothing is requested, and pulling up does nothing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TuiJianSevenMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final TuiJianSevenMoreFragment fragment;

    TuiJianSevenMoreRefreshListener(TuiJianSevenMoreFragment tuiJianSevenMoreFragment) {
        this.fragment = tuiJianSevenMoreFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if(!TextUtils.isEmpty(fragment.moreUrl)) {
            fragment.presenter.requesMoreData(fragment.moreUrl);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

}

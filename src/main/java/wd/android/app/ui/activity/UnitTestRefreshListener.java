/*
 * Pulling down in UnitTestActivity runs handleDispModuleTest again for the last selected item with
 * true, the partner of the item tap, which passes false. Pulling up does nothing.
 */
package wd.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 单元测试页 下拉刷新
 */
class UnitTestRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private final UnitTestActivity activity;

    UnitTestRefreshListener(UnitTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // selectedInfo stays null until an item is tapped, and a null is passed on unchanged.
        activity.presenter.handleDispModuleTest(activity.selectedInfo, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}

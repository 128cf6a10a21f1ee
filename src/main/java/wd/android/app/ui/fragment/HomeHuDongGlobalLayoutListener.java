/*
 * Starts the pull-to-refresh spinner on the interaction fragment once its list has been laid out,
 * by listening for the first global layout pass of the recycler view.
 */
package wd.android.app.ui.fragment;

import android.view.ViewTreeObserver;

/**
 * 触发下拉刷新
 */
class HomeHuDongGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HomeHuDongFragment homeHuDongFragment;

    HomeHuDongGlobalLayoutListener(HomeHuDongFragment homeHuDongFragment) {
        this.homeHuDongFragment = homeHuDongFragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not start refreshing again.
        homeHuDongFragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        homeHuDongFragment.refreshView.setRefreshing(true);
    }
}

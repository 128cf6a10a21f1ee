/*
 * Runs once after the PaiHang list's next layout pass. It unregisters itself first, so later
 * layout passes do not fire it again, and then puts the pull-to-refresh view into its refreshing
 * state.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.ViewTreeObserver;

class TuiJianPaiHangLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TuiJianPaiHangFragment fragment;

    TuiJianPaiHangLayoutListener(TuiJianPaiHangFragment tuiJianPaiHangFragment) {
        this.fragment = tuiJianPaiHangFragment;
    }

    @Override
    public void onGlobalLayout() {
        // 移除多余的匿名监听回调
        fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 进行视图的显示
        fragment.refreshView.setRefreshing(true);
    }
}

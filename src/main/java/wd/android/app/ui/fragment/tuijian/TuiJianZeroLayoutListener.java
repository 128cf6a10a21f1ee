/*
 * Puts the zero-tab screen into its refreshing state a single time, after the list's first layout
 * pass.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.ViewTreeObserver;

class TuiJianZeroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TuiJianZeroFragment fragment;

    TuiJianZeroLayoutListener(TuiJianZeroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from setting the refreshing state
        // again.
        fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.pullToRefreshView.setRefreshing(true);
    }
}

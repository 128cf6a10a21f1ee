/*
 * Puts the recommended-together screen into its refreshing state once, after the list has been
 * laid out for the first time.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.ViewTreeObserver;

class TuiJianTogetherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TuiJianTogetherFragment fragment;

    TuiJianTogetherLayoutListener(TuiJianTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself before anything else; if it stayed registered, every later
        // layout pass would switch refreshing on again.
        fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.refreshView.setRefreshing(true);
    }
}

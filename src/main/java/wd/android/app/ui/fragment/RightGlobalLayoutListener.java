/*
 * When the right-hand RecyclerView is first laid out, sets the pull-to-refresh view to its
 * refreshing state.
 */
package wd.android.app.ui.fragment;

import android.view.ViewTreeObserver;

class RightGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final PlayVodVideoRightCommonFrag fragment;

  RightGlobalLayoutListener(final PlayVodVideoRightCommonFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    //只触发一次
    fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    fragment.pullToRefreshView.setRefreshing(true);
  }
}

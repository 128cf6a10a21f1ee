/*
 * A pull-down on the right-hand list reloads it through the presenter; a pull-up does nothing.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RightRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

  final PlayVodVideoRightCommonFrag fragment;

  RightRefreshListener(final PlayVodVideoRightCommonFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
    // fragment.param is read at pull time, so a change to it takes effect on the next refresh.
    fragment.presenter.getData(fragment.param);
  }

  @Override
  public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
  }
}

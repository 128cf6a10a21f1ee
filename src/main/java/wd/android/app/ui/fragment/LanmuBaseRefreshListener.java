/*
 * Starts a fresh load on pull-to-refresh. It empties the current item list, clears the recycler
 * view's load-more failure state and resets the presenter's refresh flag. It then reloads the
 * fragment's channels from the start.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class LanmuBaseRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {

    final LanmuBaseFragment fragment;

    LanmuBaseRefreshListener(LanmuBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        if (fragment. listItems != null && fragment. listItems.size() > 0) {
            fragment. listItems.clear();
        }

        fragment.recyclerView.setLoadMoreFail(false);

        fragment.presenter.resetFreshFlag();
        fragment.presenter.loadData(fragment. channels);
    }

}

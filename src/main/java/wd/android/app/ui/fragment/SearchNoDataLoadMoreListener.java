/*
 * When the no-result list scrolls to its end, this logs the event and asks the fragment's
 * presenter for more results. No keyword or page is passed from here.
 */
package wd.android.app.ui.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.XRecyclerView;

class SearchNoDataLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
    final SearchNoDataFragment fragment;

    SearchNoDataLoadMoreListener(SearchNoDataFragment searchNoDataFragment) {
        this.fragment = searchNoDataFragment;
    }

    @Override
    public void onLoadMore() {
        Log.d("lsz", "onLoadMore =============");
        this.fragment.presenter.getMoreResult();
    }
}

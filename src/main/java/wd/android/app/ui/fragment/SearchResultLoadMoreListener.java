/*
 * Loads the next page of search results when the list reaches its end.
 */
package wd.android.app.ui.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.XRecyclerView;

class SearchResultLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
    final SearchResultFragment fragment;

    SearchResultLoadMoreListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override
    public void onLoadMore() {
        Log.d("lsz", "onLoadMore =============");
        // The list is marked as loading before the request is made. The call passes the fragment's
        // keyword and page, plus the same fixed 20, 1, 0 arguments that the search-word listeners
        // use.
        this.fragment.recyclerView.setLoadingMore(true);
        this.fragment.presenter.getMoreResult(this.fragment.keyword, this.fragment.page, 20, 1, 0);
    }
}

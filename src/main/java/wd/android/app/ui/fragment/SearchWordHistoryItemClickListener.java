/*
 * Runs a search for the tapped history word. It flags the host as searching, starts the search and
 * adds the word to history again. It then puts the word in the search box and logs an analytics
 * event under the history-search column of the search page.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.SearchFragmentHistoryAdapter;

class SearchWordHistoryItemClickListener implements SearchFragmentHistoryAdapter.OnItemClickLitener {
    final SearchWordFragment fragment;

    SearchWordHistoryItemClickListener(SearchWordFragment searchWordFragment) {
        this.fragment = searchWordFragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        this.fragment.callback.setIsSearch();
        // The value of pos indexes historyWords directly, with no header offset.
        this.fragment.presenter.searchByText(this.fragment.historyWords.get(pos), 1, 20, 1, 0);
        this.fragment.presenter.addOne(this.fragment.historyWords.get(pos));
        this.fragment.callback.setSearchText(this.fragment.historyWords.get(pos));
        PairAttr attr = PairAttr.create().setPage("搜索").setColumn("历史搜索");
        CBoxAppAgent.onEvent(this.fragment.getActivity(), this.fragment.historyWords.get(pos), attr);
    }
}

/*
 * Follows the same flow as the history-word listener, except that the word is the title of the
 * tapped entry in the fragment's hot-word list. It flags searching, runs the search, adds the word
 * to history and fills the search box. It then logs an event under the hot-search column.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.SearchFragmentAdapter;

class SearchWordItemClickListener implements SearchFragmentAdapter.OnItemClickLitener {
    final SearchWordFragment fragment;

    SearchWordItemClickListener(SearchWordFragment searchWordFragment) {
        this.fragment = searchWordFragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        this.fragment.callback.setIsSearch();
        // The search starts on page 1 with the same fixed trailing arguments as the other search
        // calls.
        this.fragment.presenter.searchByText(this.fragment.searchWords.get(pos).getTitle(), 1, 20, 1, 0);
        this.fragment.presenter.addOne(this.fragment.searchWords.get(pos).getTitle());
        this.fragment.callback.setSearchText(this.fragment.searchWords.get(pos).getTitle());
        PairAttr attr = PairAttr.create().setPage("搜索").setColumn("热门搜索");
        CBoxAppAgent.onEvent(this.fragment.getActivity(), this.fragment.searchWords.get(pos).getTitle(), attr);
    }
}

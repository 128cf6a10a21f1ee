/*
 * Runs a search from a tapped suggestion in SearchActivity. It copies the suggestion's name into
 * the search box, starts the pop-out on the list and loads results. It then records the query and
 * hides the keyboard.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import wd.android.app.bean.SearchNameBean;
import wd.android.app.ui.adapter.SearchUggestAdapter;

class SearchSuggestItemClickListener implements SearchUggestAdapter.OnItemClickLitener {

    private final SearchActivity activity;
    /**
     * Items are read by the clicked position and cast to SearchNameBean, so positions must match
     * the adapter's order.
     */
    private final List items;

    SearchSuggestItemClickListener(SearchActivity activity, List list){
        this.activity = activity;
        items = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clearing showSearchHint before setText stops SearchTextWatcher from fetching suggestions
        // for this text. The watcher sets the flag back to true after that change.
        activity.showSearchHint = false;
        activity.searchEditText.setText(((SearchNameBean) (items.get(position))).getName());
        //上下隐藏
        activity.suggestRecyclerView.startAnimation(activity.popOutAnimation);
        activity.wordFragment.getData(activity.searchEditText.getText().toString());
        activity.presenter.addOne(activity.searchEditText.getText().toString());

        InputMethodManager manag = (InputMethodManager) activity.
                searchEditText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        manag.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

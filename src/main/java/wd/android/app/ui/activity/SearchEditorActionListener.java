/*
 * Handles the keyboard's search action in SearchActivity. It hides the suggestion list if it is
 * shown, then hides the soft keyboard. It then either warns about empty input or runs the search.
 * A search loads results in the word fragment for the trimmed text, has the presenter record the
 * query and sends a tracking event.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import wd.android.app.tool.ToastUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other IME actions return false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // SearchShowAnimListener sets this flag and SearchHideAnimListener clears it, so the
            // pop-out only runs while the list is up.
            if (activity.suggestAnimationShown) {
                //上下隐藏
                activity.suggestRecyclerView.startAnimation(activity.popOutAnimation);
            }

            InputMethodManager manager = (InputMethodManager) activity.
                    searchEditText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // 规则： 搜索内容不为空时，才能搜索
            if (activity.searchEditText.getText().toString().trim().length() == 0) {
                // Input made only of spaces counts as empty, so only the toast is shown and
                // nothing is searched.
                ToastUtils.showToast(activity, "请输入搜索文字", 2000);
            } else {
                activity.wordFragment.getData(activity.searchEditText.getText().toString().trim());

                // The presenter gets the untrimmed text, while the fragment and the tracking event
                // get the trimmed text.
                activity.presenter.addOne(activity.searchEditText.getText().toString());
                InputMethodManager manag = (InputMethodManager) activity.
                        searchEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                manag.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                //埋点
                PairAttr attrs = PairAttr.create().setPage("搜索").setColumn("输入搜索");
                CBoxAppAgent.onEvent(activity,activity.searchEditText.getText().toString().trim(),attrs);
            }
            // Returning true consumes the search action even when the input was empty.
            handled = true;
        }
        return handled;
    }
}

/*
 * Watches SearchActivity's search box. Non-blank text fetches suggestions through the presenter
 * and shows the delete button. Blank text starts the pop-out animation and hides the delete
 * button.
 */
package wd.android.app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    private final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text made only of whitespace skips this block, so no suggestions are fetched and the
        // delete button is left as it is.
        if ((!TextUtils.isEmpty(s.toString().trim())) && s.toString().length()>0) {

            // Suggestions are fetched only if showSearchHint was already true, so the one change
            // made after a suggestion tap fetches none; the flag is then set again.
            if (activity.showSearchHint) {
                activity.presenter.getThinkData(activity.searchEditText.getText().toString());
            }

            activity.showSearchHint = true;
            activity.deleteSearchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: deleting the last character leaves empty text, so the list animates away and
        // the delete button goes.
        if (TextUtils.isEmpty(s.toString().trim())) {
            //上下浮出
            activity.suggestRecyclerView.startAnimation(activity.popOutAnimation);
            activity.deleteSearchButton.setVisibility(View.GONE);
        }
    }
}

/*
 * Runs after the user confirms clearing the search history. It deletes all stored words via the
 * presenter and empties the in-memory history list. It then hides the history list and the clear
 * button and shows the empty view.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class SearchWordClearConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final SearchWordFragment fragment;

    SearchWordClearConfirmListener(SearchWordFragment searchWordFragment) {
        this.fragment = searchWordFragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.presenter.deleteAll();
        this.fragment.historyWords.clear();
        this.fragment.resultRecycler2.setVisibility(View.GONE);
        this.fragment.emptyView.setVisibility(View.VISIBLE);
        this.fragment.clearHistoryButton.setVisibility(View.GONE);
    }
}

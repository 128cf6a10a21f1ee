package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

/**
 * Clears search history both in storage and in memory, then swaps the list for the empty view.
 */
class SearchWordClearConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final SearchWordFragment fragment;

    SearchWordClearConfirmListener(SearchWordFragment searchWordFragment) {
        this.fragment = searchWordFragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.presenter.deleteAll();
        this.fragment.historyWords.clear();
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.fragment.resultRecycler2.setVisibility(8);
        this.fragment.emptyView.setVisibility(0);
        this.fragment.clearHistoryButton.setVisibility(8);
    }
}

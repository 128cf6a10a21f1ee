package wd.android.app.ui.card;

import com.handmark.pulltorefresh.library.XRecyclerView;

 class SixColumnGridLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
    final SixColumnGridListCardViewEx cardView;

    SixColumnGridLoadMoreListener(final SixColumnGridListCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onLoadMore() {
        if (cardView.channels != null) {
            // Advances the page before the request, e.g. page 1 becomes 2, and the callback
            // appends the result instead of replacing it, or steps the page back on a failure.
            cardView.channels.setPageNo(cardView.channels.getPageNo() + 1);
            cardView.rootFragmentModel.loadHomeChannelData(cardView.channels, true, new SixColumnGridLoadMoreCallback(this));
        }
    }
};

/*
 * Two-way pull listener for the special grid card: pulling down reloads its channel data through
 * SpecialGridRefreshCallback, and pulling up only ends the refresh.
 */
package wd.android.app.ui.card;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class SpecialGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final SpecialGridListCardViewEx cardView;

    SpecialGridRefreshListener(final SpecialGridListCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        if (cardView.channels != null) {
            // The page number is not reset before reloading. With null channels no request is
            // made, and the spinner is not stopped.
            cardView.rootFragmentModel.loadHomeChannelData(cardView.channels, true, new SpecialGridRefreshCallback(this));
        }
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {

        // Pulling up loads no more data; completing right away just ends the pull state.
        cardView.refreshView.onRefreshComplete();
    }
}

/*
 * Pull-to-refresh listener for the six-column grid card that restarts from page 1 and hands the
 * result to a SixColumnGridRefreshCallback.
 */
package wd.android.app.ui.card;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class SixColumnGridRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {
    final SixColumnGridListCardViewEx cardView;

    SixColumnGridRefreshListener(final SixColumnGridListCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<XRecyclerView> refreshView) {
        if (cardView.channels != null) {
            // Resetting the page to 1 restarts the paging that load-more advances. With null
            // channels no request is made, and the spinner is not stopped here.
            cardView.channels.setPageNo(1);
            cardView.rootFragmentModel.loadHomeChannelData(cardView.channels, true, new SixColumnGridRefreshCallback(this));
        }
    }
}

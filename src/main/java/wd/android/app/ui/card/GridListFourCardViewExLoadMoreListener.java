/*
 * Load-more callback for the XRecyclerView in GridListFourCardViewEx. Its onLoadMore body is
 * empty, so nothing is requested.
 */
package wd.android.app.ui.card;

import com.handmark.pulltorefresh.library.XRecyclerView;

class GridListFourCardViewExLoadMoreListener implements XRecyclerView.OnLoadMoreListener {

    final GridListFourCardViewEx outerView;

    GridListFourCardViewExLoadMoreListener(GridListFourCardViewEx view) {
        this.outerView = view;
    }

    @Override
    public void onLoadMore() {
    }
}

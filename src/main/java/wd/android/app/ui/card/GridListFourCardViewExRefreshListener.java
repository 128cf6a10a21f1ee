/*
 * Pull-to-refresh callback for GridListFourCardViewEx. It resets the tab channels to page 1 and
 * asks the view's model to reload home channel data. The reply goes to a
 * GridListFourCardViewExChannelDataListener, which ends the refresh and rebinds the view. With
 * null tabChannels, no request is made.
 */
package wd.android.app.ui.card;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class GridListFourCardViewExRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {

    final GridListFourCardViewEx outerView;

    GridListFourCardViewExRefreshListener(GridListFourCardViewEx view) {
        this.outerView = view;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> recyclerView) {
        if (outerView.tabChannels != null) {
            outerView.tabChannels.setPageNo(1);
            outerView.model.loadHomeChannelData(
                    outerView.tabChannels,
                    true,
                    new GridListFourCardViewExChannelDataListener(this));
        }
    }
}

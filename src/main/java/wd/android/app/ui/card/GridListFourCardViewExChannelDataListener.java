/*
 * Handles the channel list returned by a pull-to-refresh of GridListFourCardViewEx. It ends the
 * refresh indicator, then reloads the outer view with the first channel whose fragType is 6. The
 * reload reuses the view's tabChannels and casts the view's context to Activity, so that context
 * must be an Activity.
 */
package wd.android.app.ui.card;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class GridListFourCardViewExChannelDataListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {

    final GridListFourCardViewExRefreshListener refreshHandler;

    GridListFourCardViewExChannelDataListener(GridListFourCardViewExRefreshListener handler) {
        this.refreshHandler = handler;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> tabChannels, boolean bool) {
        // This runs first, so the indicator stops even when the list is null, empty or has no
        // matching entry.
        refreshHandler.outerView.refreshView.onRefreshComplete();
        if (allChannelsInfoList != null && allChannelsInfoList.size() > 0) {
            for (int i = 0; i < allChannelsInfoList.size(); i++) {
                AllChannelsInfo info = allChannelsInfoList.get(i);
                if (info != null && info.getFragType() == 6) {
                    refreshHandler.outerView.loadData(info, refreshHandler.outerView.tabChannels, (Activity) refreshHandler.outerView.getContext(), false);
                    // Only the first match is loaded; any later entries of the same type are
                    // ignored.
                    return;
                }
            }
        }
    }
}

/*
 * Bridges the home-tab channel load to the column filter presenter. When the channel data arrives,
 * whether or not the load succeeded, the card loading hint is hidden. The presenter then runs its
 * ad column search with the full channel list, the tab channels chosen at construction and the
 * success flag.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.tool.ScreenUtils;

class ChannelsLoadListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    final ColumnFilterActivityPresenter presenter;
    final TabChannels channels;

    ChannelsLoadListener(ColumnFilterActivityPresenter presenter, TabChannels channels) {
        this.presenter = presenter;
        this.channels = channels;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> all,
                                List<TabChannels> tabChannels, boolean isSuccess) {
        this.presenter.view.hideCardLoadingHint();
        // The two sizes, 546 and 84, are converted by ScreenUtils.toPx before the call. The
        // channels passed are the ones given to the constructor.
        this.presenter.getAdColumnSearch(ScreenUtils.toPx(546), ScreenUtils.toPx(84), all, channels, isSuccess);
    }
}

/*
 * Forwards a channel-data response to the presenter's view as the next items for the single tab
 * channel it was created with.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class HomeTabChannelCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    /**
     * The response is always shown against this channel, fixed at construction, and never against
     * channels in the response.
     */
    final TabChannels channel;
    final AloneColumnActivityPresenter presenter;

    HomeTabChannelCallback(AloneColumnActivityPresenter presenter, TabChannels channel) {
        this.presenter = presenter;
        this.channel = channel;
    }

    /**
     * The tab channel list argument is ignored; only the channel info list and the more flag reach
     * the view.
     */
    @Override
    public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> tabChannelss, boolean more) {
        //加载到了currentTabChannel对应的数据
        presenter.view.dispMoreItemList(allChannelsInfoList, channel, more);
    }
}

/*
 * Handles the same channel-load cases as HomeTabChannelAllCallback. The difference is that a
 * usable first channel info goes to the other-common list cards instead of the chat list.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class HomeTabChannelOtherCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern
{
    final LivePlayLikeFragmentPresenter    presenter;

    HomeTabChannelOtherCallback(LivePlayLikeFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> lstAllChannels, List<TabChannels> lstTabChannels, boolean isLoadMore)
    {
        // A null list counts as a failure only on a first load. When isLoadMore is true, it is
        // reported like an empty result with the no-result text.
        if (lstAllChannels == null)
        {
            if (!isLoadMore)
            {
                this.presenter.view.dispFail();
            } else
            {
                this.presenter.view.dispFinsh(this.presenter.context.getString(R.string.noResultToast));
            }
        } else
        {
            if (lstAllChannels.size() < 1)
            {
                this.presenter.view.dispFinsh(this.presenter.context.getString(R.string.noResultToast));
            } else
            {
                // For example, a list of three infos passes only the first one to the view. A list
                // whose first item is null shows no-result even if later items exist.
                AllChannelsInfo allChannelsInfo = lstAllChannels.get(0);
                if (allChannelsInfo == null)
                {
                    this.presenter.view.dispFinsh(this.presenter.context.getString(R.string.noResultToast));
                } else
                {
                    this.presenter.view.dispVideoPlayOtherCommonListCardViewExMore(allChannelsInfo);
                }
            }
        }

    }
}

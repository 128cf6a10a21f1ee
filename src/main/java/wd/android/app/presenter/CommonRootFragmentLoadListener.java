/*
 * Turns a home-tab channel load result into view updates. It hides the loading hint, then shows
 * either the channel list or a no-result message, and shows sub-tabs whenever any arrive.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class CommonRootFragmentLoadListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final CommonRootFragmentPresenter presenter;
	final boolean flag;
	final boolean hasMore;

	CommonRootFragmentLoadListener(CommonRootFragmentPresenter presenter,
			boolean flag, boolean hasMore) {
		this.presenter = presenter;
		this.flag = flag;
		this.hasMore = hasMore;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> beans,
			List<TabChannels> tabChannelsList, boolean hasMore) {
		presenter.view.hideLoadingHint();
		if (beans != null) {
			// Uses the hasMore fixed in the constructor (this.hasMore), not the value this
			// callback receives, so the caller's setting decides paging.
			presenter.view.dispChannelDataByRecyleView(beans, flag, this.hasMore);
		} else {
			presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast));
		}
		// This check is independent of the beans branch, so a null channel result that still
		// carries sub-tabs shows both the no-result message and the tabs.
		if (tabChannelsList != null)
			presenter.view.dispSubTab(tabChannelsList);
	}

}

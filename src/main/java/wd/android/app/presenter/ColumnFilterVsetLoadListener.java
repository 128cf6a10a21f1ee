/*
 * Reacts to the video-set channel data load by hiding the card loading hint and passing the beans
 * to the presenter's getAdSearchVsetList. The call carries the tab stored in the constructor, the
 * hasMore flag and an ad size of 546 by 84 converted by ScreenUtils.toPx.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.tool.ScreenUtils;

class ColumnFilterVsetLoadListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final ColumnFilterActivityPresenter presenter;
	final TabChannels tabChannels;

	ColumnFilterVsetLoadListener(
			ColumnFilterActivityPresenter presenter,
			TabChannels tabchannels) {
		this.presenter = presenter;
		tabChannels = tabchannels;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> beans,
			List<TabChannels> tabChannelsList, boolean hasMore) {
		presenter.view.hideCardLoadingHint();
		// The tabChannelsList argument is ignored; the tab passed in the constructor is used
		// instead.
		presenter.getAdSearchVsetList(ScreenUtils.toPx(546),
				ScreenUtils.toPx(84), beans, tabChannels, hasMore);
	}

}

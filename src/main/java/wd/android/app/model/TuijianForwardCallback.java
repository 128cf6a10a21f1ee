/*
 * Stands in wherever a LoadHomeTabChannelDataListern is required and delegates to the listener
 * given at construction. It adds no state, filtering or thread switch, so results arrive on
 * whatever thread calls getDataResponse.
 */
package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

/**
 * Passes the list, the tab channels and the flag straight to the wrapped listener, unchanged.
 */
class TuijianForwardCallback implements
		CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final HomePageTuijianModel model;
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

	TuijianForwardCallback(HomePageTuijianModel model, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		this.model = model;
		this.listern = listern;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> list,
			List<TabChannels> listTabChannels, boolean isSuccessful) {
		this.listern.getDataResponse(list, listTabChannels, isSuccessful);
	}
}

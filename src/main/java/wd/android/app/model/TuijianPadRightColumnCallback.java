/*
 * Prepends the big-image section built by TuijianPadRightListener to the column data. It then
 * hands the combined list, the tab channels and the success flag to the callback held by that
 * listener.
 */
package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

class TuijianPadRightColumnCallback implements
		CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	/**
	 * Only its listern field is read; it receives the merged result.
	 */
	final TuijianPadRightListener padRightListener;
	/**
	 * Already holds the big-image section, or is empty when the response had fewer than two items.
	 */
	final List list;

	TuijianPadRightColumnCallback(TuijianPadRightListener outer, List list) {
		this.padRightListener = outer;
		this.list = list;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> list1,
			List<TabChannels> listTabChannels, boolean isSuccessful) {
		// list1 goes after the big-image section, so that section stays first. list1 must not be
		// null, since addAll throws on null.
		this.list.addAll(list1);
		this.padRightListener.listern.getDataResponse(this.list,
				listTabChannels, isSuccessful);
	}
}

/*
 * Passes the column data, tab channels and success flag straight through to the callback held by
 * the given TuijianPadRightListener, with no list of its own.
 */
package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

class TuijianPadRightFailureColumnCallback implements
		CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	/**
	 * Read only for its listern field.
	 */
	final TuijianPadRightListener padRightListener;

	TuijianPadRightFailureColumnCallback(TuijianPadRightListener outer) {
		this.padRightListener = outer;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> list,
			List<TabChannels> listTabChannels, boolean isSuccessful) {
		// Used when the big-image request fails: the column data is forwarded alone, with no
		// big-image section.
		this.padRightListener.listern.getDataResponse(list,
				listTabChannels, isSuccessful);
	}
}

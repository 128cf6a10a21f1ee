package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

class TuijianPadRightFailureColumnCallback implements
		CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final /* synthetic */ TuijianPadRightListener this$1;

	TuijianPadRightFailureColumnCallback(TuijianPadRightListener outer) {
		this.this$1 = outer;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> list,
			List<TabChannels> listTabChannels, boolean isSuccessful) {
		// Used when the big-image request fails: the column data is forwarded alone, with no
		// big-image section.
		this.this$1.val$listern.getDataResponse(list,
				listTabChannels, isSuccessful);
	}
}

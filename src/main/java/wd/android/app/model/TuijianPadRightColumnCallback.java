package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

class TuijianPadRightColumnCallback implements
		CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final /* synthetic */ TuijianPadRightListener this$1;
	final /* synthetic */List val$list;

	TuijianPadRightColumnCallback(TuijianPadRightListener outer, List list) {
		this.this$1 = outer;
		this.val$list = list;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> list1,
			List<TabChannels> listTabChannels, boolean isSuccessful) {
		// list1 goes after the big-image section, so that section stays first. list1 must not be
		// null, since addAll throws on null.
		this.val$list.addAll(list1);
		this.this$1.val$listern.getDataResponse(this.val$list,
				listTabChannels, isSuccessful);
	}
}

/*
 * Hides the loading hint and shows a loaded channel list in the tab whose index was given in the
 * constructor, passing the flag through.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.model.CommonTVListFragmentModel;

class CommonTVListLoadListener implements CommonTVListFragmentModel.LoadChannelDataListern {
	final CommonTVListFragmentPresenter presenter;
	final boolean flag;
	final int tabIndex;

	CommonTVListLoadListener(CommonTVListFragmentPresenter presenter,
			int i, boolean flag) {
		this.presenter = presenter;
		tabIndex = i;
		this.flag = flag;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> beans,
			boolean hasMore) {
		presenter.view.hideLoadingHint();
		// The hasMore argument is unused, and beans reaches the view unchecked, null included.
		presenter.view.dispChannelDataByRecyleView(tabIndex, beans, flag);
	}

}

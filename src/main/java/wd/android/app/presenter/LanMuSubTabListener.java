/*
 * Receives sub-tab and featured-list results for HomePageLanMuPresenter. Featured items go on to
 * presenter.getAd, ending in LanMuAdListener, and the filter-tab overload hides the loading hint
 * and shows the tabs or a no-result view. The TabChannels overload is empty.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IHomePageLanMuModel;

class LanMuSubTabListener implements IHomePageLanMuModel.LoadSubTabDataListern {
	final HomePageLanMuPresenter presenter;

	LanMuSubTabListener(HomePageLanMuPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getLanmuJingxuanData(List<ItemListInfo> list) {
		presenter.getAd(list);
	}

	@Override
	public void getSubTabData(List<TabChannels> data, String type, boolean replace) {
	}

	@Override
	public void getSubTabData(List<FilterTabListData> tabChannelslList, boolean isQuxianlist) {
		presenter.view.hideLoadingHint();
		// Only null counts as no result; an empty list is still passed to dispSubTab.
		if (tabChannelslList != null) {
			presenter.view.dispSubTab(tabChannelslList, isQuxianlist);
		} else {
			presenter.view.dispNoResult();
		}
	}
}

/*
 * Shows the live home sub tabs after hiding the loading hint. The list and isNoRootLayout go to
 * dispSubTab, and only a null list shows a FAIL result card; an empty list is still passed on.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IHomePageZhiboModel;
import wd.android.app.ui.card.ResultCard;

class ZhiBoSubTabListener implements IHomePageZhiboModel.LoadSubTabDataListern {

	final HomePageZhiBoPresenter presenter;

	ZhiBoSubTabListener(HomePageZhiBoPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getSubTabData(List<TabChannels> tabChannelslList, boolean isNoRootLayout) {
		presenter.view.hideLoadingHint();
		if (tabChannelslList != null) {
			presenter.view.dispSubTab(tabChannelslList, isNoRootLayout);
		} else {
			presenter.view.dispNoResult(ResultCard.ResultType.FAIL);
		}
	}
}

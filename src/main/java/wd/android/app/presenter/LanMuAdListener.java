/*
 * Ad step for the home column page. The column list captured at construction is shown with the ad
 * on success, or with null when the ad request fails, so a failed ad never hides the columns.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class LanMuAdListener implements IAdModel.OnAdCommonListener {
	final HomePageLanMuPresenter presenter;
	final List list;

	LanMuAdListener(HomePageLanMuPresenter presenter, List list) {
		super();
		this.presenter = presenter;
		this.list = list;
	}

	@Override
	public void onSuccess(AdCommonInfo t) {
		presenter.view.dispLanmuJingXianData(list, t);
	}

	@Override
	public void onFailure() {
		presenter.view.dispLanmuJingXianData(list, null);
	}
}

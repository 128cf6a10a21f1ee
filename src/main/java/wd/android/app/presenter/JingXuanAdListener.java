/*
 * Ends the featured column load in LanmuBaseFragmentPresenter. Once the ad request finishes, the
 * column list and the two flags captured at construction go to the view together with the ad on
 * success, or with null on failure.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class JingXuanAdListener implements IAdModel.OnAdCommonListener {
	final List list;
	final boolean flagFirst;
	final boolean flagSecond;
	final LanmuBaseFragmentPresenter presenter;

	/**
	 * The list and flags are fixed when the listener is built, so each ad request needs its own
	 * listener to keep its columns.
	 */
	JingXuanAdListener(LanmuBaseFragmentPresenter presenter, List list, boolean flagFirst, boolean flagSecond) {
		super();
		this.presenter = presenter;
		this.list = list;
		this.flagFirst = flagFirst;
		this.flagSecond = flagSecond;
	}

	@Override
	public void onSuccess(AdCommonInfo t) {
		presenter.view.dispJingXuanLanmuColumns(list, flagFirst, flagSecond, t);
	}

	@Override
	public void onFailure() {
		// A failed ad still shows the columns; the view just receives a null ad.
		presenter.view.dispJingXuanLanmuColumns(list, flagFirst, flagSecond, null);
	}
}

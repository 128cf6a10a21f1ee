/*
 * Sort callback for HomePageTuijianPresenter2 that shows the red point from hasJingXuan, then the
 * sorted tabs with the info given at construction. Unlike TuiJianSortFinishListener, it leaves the
 * loading hint alone.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.JingXuanCategoryModel;

class TuiJianSortListener implements JingXuanCategoryModel.OnSortFinishListener {
	final TuiJianJingXuanInfo info;
	final HomePageTuijianPresenter2 presenter;

	TuiJianSortListener(HomePageTuijianPresenter2 presenter, TuiJianJingXuanInfo info) {
		super();
		this.presenter = presenter;
		this.info = info;
	}

	@Override
	public void onFinish(List<TuiJianTabInfo> list, boolean hasJingXuan) {
		presenter.view.showRedPoint(hasJingXuan);
		presenter.view.dispSubTab(list, info);
	}
}

/*
 * Completes the sort step started by TuiJianRootListener, reaching the presenter through parent.
 * It hides the loading hint and shows the sorted tabs with the copied info, and hasJingXuan is not
 * used.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.JingXuanCategoryModel;

class TuiJianSortFinishListener implements JingXuanCategoryModel.OnSortFinishListener {
	final TuiJianRootListener parent;
	final TuiJianJingXuanInfo info;

	TuiJianSortFinishListener(TuiJianRootListener rootListener, TuiJianJingXuanInfo info) {
		super();
		parent = rootListener;
		this.info = info;
	}

	@Override
	public void onFinish(List<TuiJianTabInfo> list, boolean hasJingXuan) {
		parent.presenter.view.hideLoadingHint();
		parent.presenter.view.dispSubTab(list, info);
	}
}

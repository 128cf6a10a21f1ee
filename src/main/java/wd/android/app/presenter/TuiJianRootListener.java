/*
 * Starts the recommend page load for HomePageTuijianPresenter2. It copies the JingXuanInfo fields
 * except the category list into a new TuiJianJingXuanInfo, then asks the category model to sort
 * the tabs. TuiJianSortFinishListener shows the sorted tabs together with that copy.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;

class TuiJianRootListener implements ITuiJianRootFragmentModel.ITuiJianRootFragmentModelListener {
	final HomePageTuijianPresenter2 presenter;

	TuiJianRootListener(HomePageTuijianPresenter2 presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(JingXuanInfo info) {
		// info is dereferenced without a check, so a null success result throws
		// NullPointerException.
		List<TuiJianTabInfo> categoryList = info.getCategoryList();
		// 对原有Info类的存放tab的list进行排序，并new出一个新的TuiJianJingXuanInfo对象，
		// 将除了原有Info中需要排序的List的其他数据赋给新的TuiJianJingXuanInfo对象，
		// 排序结束后向外传递，以保证tab的数据源是经过排序后的
		final TuiJianJingXuanInfo info2 = new TuiJianJingXuanInfo();
		info2.setBigImg(info.getBigImg());
		info2.setColumnList(info.getColumnList());
		info2.setPadRightList(info.getPadRightList());
		info2.setInteractlive1(info.getInteractlive1());
		info2.setInteractliveControl(info.getInteractliveControl());
		info2.setLiveCategoryControl(info.getLiveCategoryControl());
		info2.setNormalLiveListControl(info.getNormalLiveListControl());
		info2.setLiveCategoryList(info.getLiveCategoryList());
		info2.setNormalLiveList(info.getNormalLiveList());
		info2.setPadShowType(info.getPadShowType());

		// The loading hint stays up until the sort finishes and TuiJianSortFinishListener hides
		// it.
		presenter.categoryModel.sortTab(categoryList, new TuiJianSortFinishListener(this, info2));
	}

	@Override
	public void onFail() {
		// Failure hides the hint and shows no result; no sort is started.
		presenter.view.hideLoadingHint();
		presenter.view.dispNoResult();
	}
}

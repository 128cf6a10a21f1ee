/*
 * Shows a loaded program list on the view's dispZhiboYUyueCardView. Empty and failed results make
 * no call and leave the view unchanged.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;

class ZhiboYangShiYuyueListener implements
		IProgrameModel.OnIProgrameModelListener {
	final ZhiboYangShiFragmentPresenter presenter;

	ZhiboYangShiYuyueListener(ZhiboYangShiFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onFail() {
	}

	@Override
	public void onSuccess(List<LiveProgramListInfo> list) {
		// The list reaches the view unchecked, null included.
		presenter.view.dispZhiboYUyueCardView(list);
	}

}

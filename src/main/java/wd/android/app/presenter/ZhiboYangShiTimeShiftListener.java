/*
 * Refreshes the time-shift view with a loaded program list. Empty and failed results do nothing,
 * leaving the view untouched.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;

class ZhiboYangShiTimeShiftListener implements
		IProgrameModel.OnIProgrameModelListener {
	final ZhiboYangShiFragmentPresenter presenter;

	ZhiboYangShiTimeShiftListener(ZhiboYangShiFragmentPresenter presenter) {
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
		// The list goes to refreshTimeShifView without any null or size check.
		presenter.view.refreshTimeShifView(list);
	}

}

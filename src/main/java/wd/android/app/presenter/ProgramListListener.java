/*
 * Shows one day's program list on the live detail bottom view. Failure and empty both show the
 * noResultToast3 message before hiding the loading hint.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;

class ProgramListListener implements IProgrameModel.OnIProgrameModelListener {

	final LiveDetailBottomPresenter presenter;

	ProgramListListener(LiveDetailBottomPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(List<LiveProgramListInfo> liveProgramListInfoList) {
		presenter.view.hideLoadingHint();
		// No null or size check is made here; the view receives the list exactly as the model
		// passed it.
		presenter.view.dispOneDayProgram(liveProgramListInfoList);
	}

	@Override
	public void onFail() {
		presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast3));
		presenter.view.hideLoadingHint();
	}

	@Override
	public void onEmpty() {
		presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast3));
		presenter.view.hideLoadingHint();
	}
}

/*
 * Reports the second request for a single column item back to the view, tagged SUCCESS or FAIL.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ILanmuBaseFragmentModel;

class LanmuItemListener implements ILanmuBaseFragmentModel.ILanmuBaseFragmentListener {
	/**
	 * The item position the request was made for; only the fail and empty paths use it.
	 */
	final int position;
	final LanmuBaseFragmentPresenter presenter;

	LanmuItemListener(LanmuBaseFragmentPresenter presenter, int position) {
		super();
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccessData(LanmuItemInfo lanmuItemInfo, int size) {
		// On success the second argument is the size from the model, not the stored position.
		presenter.view.notifyItemChanged(lanmuItemInfo, size, SecondRequestStatus.SUCCESS);
	}

	@Override
	public void onFail() {
		presenter.view.notifyItemChanged(null, position, SecondRequestStatus.FAIL);
	}

	/**
	 * Empty data is reported exactly like a failure, with a null item and FAIL.
	 */
	@Override
	public void onEmpty() {
		presenter.view.notifyItemChanged(null, position, SecondRequestStatus.FAIL);
	}
}

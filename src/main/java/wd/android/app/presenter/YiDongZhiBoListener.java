/*
 * Handles the first channel data load. On success it advances the presenter's page, runs the
 * model's checkIsShowData on the list and then passes the list to requestNumber; failure or null
 * data shows no result.
 */
package wd.android.app.presenter;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.model.interfaces.IYiDongZhiBoFragmentModel;

class YiDongZhiBoListener implements
		IYiDongZhiBoFragmentModel.IYiDongZhiBoFragmentModelListener {
	final YiDongZhiBoPresenter presenter;

	YiDongZhiBoListener(YiDongZhiBoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail() {
		presenter.fragment.dispNoResult();
	}

	@Override
	public void onSuccessData(YiDongZhiBoChannlsInfo list) {
		// The page increments before the null check, so a null result still advances it.
		presenter.page++;
		if (list != null) {
			presenter.model.checkIsShowData(list);
			presenter.requestNumber(list);
		} else {
			presenter.fragment.dispNoResult();
		}
	}

}

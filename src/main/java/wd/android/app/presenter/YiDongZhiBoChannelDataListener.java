/*
 * Shows channel data on the presenter's fragment. When the request fails, it falls back to the
 * list given in the constructor, so a failure redisplays that list instead of showing an error.
 */
package wd.android.app.presenter;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.model.interfaces.IYiDongZhiBoFragmentModel;

class YiDongZhiBoChannelDataListener implements
		IYiDongZhiBoFragmentModel.IYiDongZhiBoFragmentModelListener {
	final YiDongZhiBoPresenter presenter;
	final YiDongZhiBoChannlsInfo list;

	YiDongZhiBoChannelDataListener(YiDongZhiBoPresenter presenter,
			YiDongZhiBoChannlsInfo yidongzhibochannlsinfo) {
		this.presenter = presenter;
		list = yidongzhibochannlsinfo;
	}

	@Override
	public void onFail() {
		// Both paths pass true, so failure and success refresh the list the same way.
		presenter.fragment.dispChannelDataByRecyleView(list, true);
	}

	@Override
	public void onSuccessData(YiDongZhiBoChannlsInfo result) {
		presenter.fragment.dispChannelDataByRecyleView(result, true);
	}

}

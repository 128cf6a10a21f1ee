/*
 * Passes load-more results to the fragment with the hasMore flag fixed in the constructor. On
 * failure the list given in the constructor is sent instead, so the fragment still receives
 * onLoadMoreSuccess rather than a failure call.
 */
package wd.android.app.presenter;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.model.interfaces.IYiDongZhiBoFragmentModel;

class YiDongZhiBoLoadMoreListener implements IYiDongZhiBoFragmentModel.IYiDongZhiBoFragmentModelListener {
	final YiDongZhiBoPresenter presenter;
	final boolean hasMore;
	final YiDongZhiBoChannlsInfo list;

	YiDongZhiBoLoadMoreListener(YiDongZhiBoPresenter presenter,
			boolean flag, YiDongZhiBoChannlsInfo yidongzhibochannlsinfo) {
		this.presenter = presenter;
		hasMore = flag;
		list = yidongzhibochannlsinfo;
	}

	@Override
	public void onFail() {
		// hasMore is the same stored value on both paths, whatever the model returned.
		presenter.fragment.onLoadMoreSuccess(list, hasMore);
	}

	@Override
	public void onSuccessData(YiDongZhiBoChannlsInfo result) {
		presenter.fragment.onLoadMoreSuccess(result, hasMore);
	}

}

/*
 * Ends a channel-list request on the view, hiding the loading hint on every path. An empty, failed
 * or null result then shows no result; otherwise the list goes out with the flag and hasMore
 * captured in the constructor.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.ZhiBoChannlsInfo;
import wd.android.app.model.interfaces.IZhiBoFragmentModel;

class ZhiBoChannelListListener implements
		IZhiBoFragmentModel.IZhiBoFragmentModelListener {
	final ZhiBoPresenter presenter;
	final boolean flag;
	final boolean hasMore;

	ZhiBoChannelListListener(ZhiBoPresenter presenter,
			boolean flag, boolean flag1) {
		this.presenter = presenter;
		this.flag = flag;
		hasMore = flag1;
	}

	@Override
	public void onEmpty() {
		presenter.view.hideLoadingHint();
		presenter.view.dispNoResult();
	}

	@Override
	public void onFail() {
		presenter.view.hideLoadingHint();
		presenter.view.dispNoResult();
	}

	@Override
	public void onSuccessData(List<ZhiBoChannlsInfo> result) {
		presenter.view.hideLoadingHint();
		// onSuccessData can still receive null, so it is checked here even though onEmpty covers
		// the empty case separately.
		if (result != null) {
			presenter.view.dispChannelDataByRecyleView(result, flag, hasMore);
		} else {
			presenter.view.dispNoResult();
		}
	}

}

/*
 * Handles a further page of channel data. A failure calls onLoadMoreFail. A success advances the
 * page, runs the model's checkIsShowData and then calls requestMoreNumber with whether more pages
 * may follow.
 */
package wd.android.app.presenter;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.model.interfaces.IYiDongZhiBoFragmentModel;

class YiDongZhiBoRequestMoreListener implements IYiDongZhiBoFragmentModel.IYiDongZhiBoFragmentModelListener {
	final YiDongZhiBoPresenter presenter;

	YiDongZhiBoRequestMoreListener(YiDongZhiBoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail() {
		presenter.fragment.onLoadMoreFail();
	}

	@Override
	public void onSuccessData(
			YiDongZhiBoChannlsInfo channelInfo) {
		presenter.page++;
		// Only a page of exactly 20 live items means more remain. For example, 20 gives true,
		// while 19, 0, a null list or a null channelInfo give false. checkIsShowData still
		// receives a null channelInfo.
		if (channelInfo == null || channelInfo.getLiveList() == null
				|| channelInfo.getLiveList().size() != 20) {
			presenter.model.checkIsShowData(channelInfo);
			presenter.requestMoreNumber(channelInfo, false);
		} else {
			presenter.model.checkIsShowData(channelInfo);
			presenter.requestMoreNumber(channelInfo, true);
		}
	}

}

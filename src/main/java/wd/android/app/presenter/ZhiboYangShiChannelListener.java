/*
 * First step of loading the live channel grid. An empty or failed load shows the no-network result
 * card and hides the loading hint. A loaded list starts an ad request through the presenter's
 * adModel with a size of 320 by 240 converted by ScreenUtils.toPx, and ZhiboGridAdListener shows
 * the grid once that request answers.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.model.interfaces.IZhiboYangShiFragmentModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.ResultCard;
import wd.android.util.util.MyLog;

class ZhiboYangShiChannelListener implements
		IZhiboYangShiFragmentModel.OnIZhiboYangShiFragmentModelListener {
	final ZhiboYangShiFragmentPresenter presenter;

	ZhiboYangShiChannelListener(ZhiboYangShiFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onEmpty() {
		MyLog.e("33333333333333333333333333");
		presenter.view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
		presenter.view.hideLoadingHint();
	}

	@Override
	public void onFail() {
		MyLog.e("2222222222222222222222");
		presenter.view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
		presenter.view.hideLoadingHint();
	}

	@Override
	public void onSuccess(
			List<ChannelListItemBean> channelList) {
		MyLog.e("11111111111111111111111111111111111");
		// The loading hint stays visible here; ZhiboGridAdListener hides it after the ad request
		// ends, whether or not it succeeds.
		presenter.adModel.initzhiboshouye_icon(ScreenUtils.toPx(320),
				ScreenUtils.toPx(240), new ZhiboGridAdListener(this, channelList));
	}

}

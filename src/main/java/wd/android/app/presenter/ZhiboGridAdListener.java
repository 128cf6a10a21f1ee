/*
 * Second step of the live grid load: ZhiboYangShiChannelListener holds the channel list while the
 * ad loads. This listener then hides the loading hint and shows the grid with the ad, or with null
 * on failure.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class ZhiboGridAdListener implements IAdModel.OnAdCommonListener {
	final ZhiboYangShiChannelListener channelListener;
    final List channelList;
	ZhiboGridAdListener(ZhiboYangShiChannelListener listener, List channelList) {
		channelListener = listener;
		this.channelList = channelList;
	}

	@Override
	public void onFailure() {
		// The presenter is reached through the stored channel listener, which holds it as a final
		// field.
		channelListener.presenter.view.hideLoadingHint();
		channelListener.presenter.view.dispZhiboGridListCardView(channelList,null);
	}

	@Override
	public void onSuccess(AdCommonInfo ad) {
		channelListener.presenter.view.hideLoadingHint();
		channelListener.presenter.view.dispZhiboGridListCardView(channelList,ad);
	}

}

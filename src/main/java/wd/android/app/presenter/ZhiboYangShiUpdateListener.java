/*
 * Updates one adapter item on the view with the channel info and position the model returns. Empty
 * and failed results make no call, so the view stays as it was.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.model.interfaces.IZhiboYangShiFragmentModel;

class ZhiboYangShiUpdateListener implements
		IZhiboYangShiFragmentModel.OnIZhiboYangShiFragmentModelChannelIdListener {
	final ZhiboYangShiFragmentPresenter presenter;

	ZhiboYangShiUpdateListener(ZhiboYangShiFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onFail() {
	}

	@Override
	public void onSuccess(LiveGridListInfo channelList, int position) {
		// Position and data come together from the model, so the view relies on them matching.
		presenter.view.updateAdapterItem(channelList, position);
	}

}

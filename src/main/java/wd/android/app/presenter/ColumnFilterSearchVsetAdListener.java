/*
 * Delays showing the video-set search list until the ad request answers. The ad, or null on
 * failure, goes to disAd first, then the stored list, tab and hasMore flag go to
 * dispSearchVsetList.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class ColumnFilterSearchVsetAdListener implements IAdModel.OnAdCommonListener {
	final ColumnFilterActivityPresenter presenter;
	final boolean hasMore;
	final List channelList;
	final TabChannels tabChannels;

	ColumnFilterSearchVsetAdListener(ColumnFilterActivityPresenter presenter,
			List list, TabChannels tabchannels, boolean hasMore) {
		this.presenter = presenter;
		channelList = list;
		tabChannels = tabchannels;
		this.hasMore = hasMore;
	}

	@Override
	public void onFailure() {
		// The failure path differs from success only in passing null instead of an ad; the list is
		// shown in both.
		presenter.view.disAd(null);
		presenter.view.dispSearchVsetList(channelList, tabChannels, hasMore);
	}

	@Override
	public void onSuccess(AdCommonInfo ad) {
		presenter.view.disAd(ad);
		presenter.view.dispSearchVsetList(channelList, tabChannels, hasMore);
	}
}

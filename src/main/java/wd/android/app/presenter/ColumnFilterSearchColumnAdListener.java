/*
 * Waits for an ad request to finish and then shows the column search list that was captured in the
 * constructor. Both outcomes show the list, so a failed ad only changes what disAd receives, never
 * whether the results appear.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class ColumnFilterSearchColumnAdListener implements IAdModel.OnAdCommonListener {
	final ColumnFilterActivityPresenter presenter;
	final boolean hasMore;
	final List channelList;
	final TabChannels tabChannels;

	ColumnFilterSearchColumnAdListener(ColumnFilterActivityPresenter presenter, List tvLiveChannlesLiatsInfo,
			TabChannels tabchannels, boolean hasMore) {
		this.presenter = presenter;
		channelList = tvLiveChannlesLiatsInfo;
		tabChannels = tabchannels;
		this.hasMore = hasMore;
	}

	@Override
	public void onFailure() {
		// disAd gets null on failure, so the view is handed no ad before dispSearchColumnList runs
		// with the same stored list, tab and hasMore flag.
		presenter.view.disAd(null);
		presenter.view.dispSearchColumnList(channelList, tabChannels, hasMore);
	}

	@Override
	public void onSuccess(AdCommonInfo ad) {
		presenter.view.disAd(ad);
		presenter.view.dispSearchColumnList(channelList, tabChannels, hasMore);
	}

}

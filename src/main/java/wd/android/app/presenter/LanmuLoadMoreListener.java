/*
 * Loads later pages of the column list for LanmuBaseFragmentPresenter, sharing its page counter
 * with LanmuColumnsListener. Both outcomes first hide the load-more indicator.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.model.interfaces.ILanmuBaseFragmentModel;

class LanmuLoadMoreListener implements ILanmuBaseFragmentModel.onGetLanmuColumnsListener {

	final LanmuBaseFragmentPresenter presenter;

	LanmuLoadMoreListener(LanmuBaseFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSucess(List<ChannelListItemInfo> list) {
		presenter.view.dispLoadingMore();
		// page advances on every success, including an empty one.
		presenter.page++;
		Log.e("xsr", "onSucess");
		// Any non-empty page reports true here, however small; only a null or empty list reports
		// false with null.
		if (list != null && list.size() >= 1) {
			presenter.view.onLoadMoreSuccess(list, true);
		} else {
			presenter.view.onLoadMoreSuccess(null, false);
		}
	}

	@Override
	public void onFailure(String result) {
		// Failure hides the load-more indicator, shows no result, then signals onLoadMoreFail, and
		// page is not advanced.
		Log.e("xsr", "onFailure");
		presenter.view.dispLoadingMore();
		presenter.view.dispNoResult();
		Log.e("lkr", "onFail");
		presenter.view.onLoadMoreFail();
	}

}

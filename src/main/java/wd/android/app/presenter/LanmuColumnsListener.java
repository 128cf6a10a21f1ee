/*
 * Handles the first page of columns for LanmuBaseFragmentPresenter. Each success advances the
 * shared page counter and tells the view whether more pages may follow, by comparing the size with
 * pageSize.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.model.interfaces.ILanmuBaseFragmentModel;

class LanmuColumnsListener implements ILanmuBaseFragmentModel.onGetLanmuColumnsListener {
	final LanmuBaseFragmentPresenter presenter;

	LanmuColumnsListener(LanmuBaseFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSucess(List<ChannelListItemInfo> list) {
		Log.e("xsr", "onSucess");
		// The counter advances before any check, even for a null or empty list, so the next
		// request asks for the following page.
		presenter.page++;
		// A full page means more may follow: with a pageSize of 20, 20 items pass true and 19 pass
		// false.
		if (list != null && list.size() >= presenter.pageSize) {
			presenter.view.dispLanmuColumns(list, true);
		} else if (list == null || list.size() < presenter.pageSize) {
			presenter.view.dispLanmuColumns(list, false);
		}
	}

	@Override
	public void onFailure(String result) {
		// Failure hides the load-more state and shows no result, leaving page unchanged so a retry
		// asks for the same page.
		Log.e("xsr", "onFailure");
		presenter.view.dispLoadingMore();
		presenter.view.dispNoResult();
	}
}

/*
 * Completes a load-more request for recommended video sets. A failure calls onLoadMoreFail. A
 * success advances the presenter's page and passes the new items with true, or null with false
 * when nothing came back.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;

class VideoSetTuiJianLoadMoreListener implements IVideoSetRightFragmentModel.OnTuiJianComListener {
	final VideoSetTuiJianFragmentPresenter presenter;

	VideoSetTuiJianLoadMoreListener(
			VideoSetTuiJianFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail() {
		presenter.view.onLoadMoreFail();
	}

	@Override
	public void onSuccess(WangPaiLanMuData result) {
		// The page advances before the result is checked, so a null result or an empty list still
		// moves the counter on.
		presenter.page++;
		if (result == null) {
			presenter.view.onLoadMoreSuccess(null, false);
		} else {
			final List<VodXuanJiVideoSetZeroInfo> data = result.getList();
			// A list of one or more items counts as data; for example, 0 items or a null list both
			// give onLoadMoreSuccess(null, false).
			if (data != null && data.size() >= 1) {
				presenter.view.onLoadMoreSuccess(data, true);
			} else {
				presenter.view.onLoadMoreSuccess(null, false);
			}
		}
	}

}

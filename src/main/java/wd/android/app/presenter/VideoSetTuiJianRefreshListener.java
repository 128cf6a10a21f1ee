/*
 * Handles a refresh of recommended video sets. A failure or an empty list shows the noResultToast4
 * message; otherwise the adapter is refilled, with a flag saying whether another page may follow.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;

class VideoSetTuiJianRefreshListener implements IVideoSetRightFragmentModel.OnTuiJianComListener {
	final VideoSetTuiJianFragmentPresenter presenter;

	VideoSetTuiJianRefreshListener(
			VideoSetTuiJianFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail() {
		presenter.view.dispNoResult(presenter.context.getResources().getString(
				R.string.noResultToast4));
	}

	@Override
	public void onSuccess(WangPaiLanMuData result) {
		if (null == result.getList()
				|| result.getList().size() == 0) {
			presenter.view.dispNoResult(presenter.context.getResources().getString(
					R.string.noResultToast4));
		} else {

			// A page shorter than presenter.pageSize is the last one, so refreshAdapter gets
			// false. For example, with a pageSize of 20, 12 items give false and 20 give true.
			if (result.getList().size() < presenter.pageSize) {
				// 最后一页返回不满一页

				presenter.view.refreshAdapter(result.getList(), false);
			} else {
				presenter.view.refreshAdapter(result.getList(), true);
			}
		}
		// The page advances after every success, including the empty case, but not on failure.
		presenter.page++;
	}

}

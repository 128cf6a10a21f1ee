/*
 * Passes the big-image list loaded for TuiJianChildFragmentPresenter to the view; empty and failed
 * loads make no view call, so nothing is shown for them.
 */
package wd.android.app.presenter;

import java.util.ArrayList;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.model.interfaces.ITuiJianChildFragmentModel;

class TuiJianJingXuanCallback implements ITuiJianChildFragmentModel.TuiJianJingXuanListener {
    final TuiJianChildFragmentPresenter presenter;
    TuiJianJingXuanCallback(TuiJianChildFragmentPresenter presenter) {
        this.presenter = presenter;
    }

	@Override
	public void onSuccess(ArrayList<BigImgInfo> mBigImageDatas) {
        presenter.view.dispJingXuanFragment(mBigImageDatas);
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onFail() {
	}
}

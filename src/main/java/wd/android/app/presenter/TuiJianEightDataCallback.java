/*
 * Delivers the main data of TuiJianEightPresenter to its view, carrying the refresh and more flags
 * of the request along with it.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.TuiJianEightInfo;
import wd.android.app.model.interfaces.ITuiJianEightFragmentModel;

class TuiJianEightDataCallback implements ITuiJianEightFragmentModel.ITuiJianEightFragmentModelListener {
    /**
     * Both flags are fixed at construction and passed untouched to dispChannelDataByRecyleView.
     */
    final boolean refreshFlag;
    final boolean moreFlag;
    final TuiJianEightPresenter presenter;
    TuiJianEightDataCallback(TuiJianEightPresenter presenter, boolean refreshFlag, boolean moreFlag) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
        this.moreFlag = moreFlag;
    }

    @Override
    public void onSuccessData(TuiJianEightInfo tabTuiJianDataInfo) {
        if (tabTuiJianDataInfo != null) {
            presenter.view.dispChannelDataByRecyleView(tabTuiJianDataInfo, refreshFlag, moreFlag);
        } else {
            presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast));
        }
    }

    /**
     * Failure and empty results make no view call, so not even the no-result message is shown.
     */
    @Override
    public void onFail() {
    }

    @Override
    public void onEmpty() {
    }
}

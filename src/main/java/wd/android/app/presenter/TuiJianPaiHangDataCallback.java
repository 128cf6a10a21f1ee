/*
 * Forwards the list loaded for TuiJianPaiHangPresenter to its fragment, together with the refresh
 * and more flags fixed when the request was made.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.model.interfaces.ITuiJianPaiHangFragmentModel;

class TuiJianPaiHangDataCallback implements ITuiJianPaiHangFragmentModel.ITuiJianPaiHangFragmentModelListener {
    final boolean refreshFlag;
    final boolean moreFlag;
    final TuiJianPaiHangPresenter presenter;
    TuiJianPaiHangDataCallback(TuiJianPaiHangPresenter presenter, boolean refreshFlag, boolean moreFlag) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
        this.moreFlag = moreFlag;
    }

    @Override
    public void onSuccessData(List<TuiJianPaiHangListInfo> tabTuiJianDataInfo) {
        presenter.fragment.dispChannelDataByRecyleView(tabTuiJianDataInfo, refreshFlag, moreFlag);
    }

    /**
     * Failure and empty results end the same way, with dispNoResult on the fragment.
     */
    @Override
    public void onFail() {
        presenter.fragment.dispNoResult();
    }

    @Override
    public void onEmpty() {
        presenter.fragment.dispNoResult();
    }
}

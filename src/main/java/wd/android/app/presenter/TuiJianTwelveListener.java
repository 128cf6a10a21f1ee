/*
 * Handles the right-list data for this page. On success the data goes through the model's
 * checkIsShowItemList before its item list is shown; empty and failed results both show the
 * no-result view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.model.interfaces.ITuiJianTwelveFragmentModel;

class TuiJianTwelveListener implements ITuiJianTwelveFragmentModel.ITuiJianTwelveFragmentModelListener {

    final TuiJianTwelvePresenter presenter;

     TuiJianTwelveListener(TuiJianTwelvePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessData(JingXuanRightListData jingXuanRightListData) {
        // Called before getItemList is read, so any change it makes to the data is seen by the
        // display.
        this.presenter.model.checkIsShowItemList(jingXuanRightListData);
        this.presenter.fragment.dispChannelDataByRecyleView(jingXuanRightListData.getItemList());
    }

    @Override
    public void onEmpty() {
        this.presenter.fragment.dispNoResult();
    }

    @Override
    public void onFail() {
        this.presenter.fragment.dispNoResult();
    }
}

/*
 * Starts the TuiJianEleven load chain: OrderDataHelper turns the list data into a new
 * TuiJianElevenInfo, whose columns are then loaded one by one from index 0 by loadColumnData and
 * handled by TuiJianElevenColumnCallback.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.bean.TuiJianLiYueAoYunDataInfo;
import wd.android.app.helper.OrderDataHelper;
import wd.android.app.model.interfaces.ITuiJianElevenFragmentModel;

class TuiJianElevenListCallback implements ITuiJianElevenFragmentModel.OnITuiJianElevenFragmentModelListListener {
    final TuiJianElevenFragmentPresenter presenter;
    TuiJianElevenListCallback(TuiJianElevenFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TuiJianLiYueAoYunDataInfo data) {
        TuiJianElevenInfo item = new TuiJianElevenInfo();
        item.setItemHolderList(OrderDataHelper.getDataAfterHandle(data));
        presenter.loadColumnData(item, 0, data.getColumnList());
    }

    @Override
    public void onFail() {
        // A failed list load ends the chain with the no-result view.
        presenter.view.dispNoResult();
    }
}

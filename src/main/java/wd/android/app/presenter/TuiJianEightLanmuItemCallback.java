/*
 * Completes the load of one item's detail data for TuiJianEightPresenter: the model merges the
 * result into the stored item and the view redraws that position.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TuiJianEightItemInfo;
import wd.android.app.model.interfaces.ITuiJianEightFragmentModel;

class TuiJianEightLanmuItemCallback implements ITuiJianEightFragmentModel.ITuiJianEightFragmentModeLanmuItemListener {
    final TuiJianEightItemInfo item;
    final int position;
    final TuiJianEightPresenter presenter;
    TuiJianEightLanmuItemCallback(TuiJianEightPresenter presenter, TuiJianEightItemInfo item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onSuccessData(LanmuItemInfo lanmuItemInfo) {
        // The model is updated before the notify, so the redraw at this position reads the merged
        // data.
        presenter.model.updateTuiJianSevenItemInfo(item, lanmuItemInfo);
        presenter.view.notifyItemChanged(position);
    }

    /**
     * Failure and empty make no calls, so the item keeps its earlier content.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onEmpty() {

    }
}

package wd.android.app.presenter;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ITuiJianSevenFragmentModel;

/**
 * Relays the result of one item's second-stage request to the fragment, tagged with its group and
 * item position.
 */
class TuiJianSevenLanmuItemListener implements ITuiJianSevenFragmentModel.ITuiJianSevenFragmentModeLanmuItemListener {

    final TuiJianSevenPresenter presenter;
    final int groupPosition;
    final int itemPosition;

     TuiJianSevenLanmuItemListener(TuiJianSevenPresenter presenter0, int i, int i2) {
        this.presenter = presenter0;
        this.groupPosition = i;
        this.itemPosition = i2;
    }

    @Override
    public void onSuccessData(LanmuItemInfo lanmuItemInfo, int i, int i2) {
        this.presenter.fragment.notifyItemChanged(lanmuItemInfo, i, i2, SecondRequestStatus.SUCCESS);
    }

    @Override
    public void onEmpty() {
        this.presenter.fragment.notifyItemChanged(null, this.groupPosition, this.itemPosition, SecondRequestStatus.FAIL);
    }

    @Override
    public void onFail() {
        this.presenter.fragment.notifyItemChanged(null, this.groupPosition, this.itemPosition, SecondRequestStatus.FAIL);
    }
}

/*
 * Reports the outcome of one item's secondary request to the fragment through notifyItemChanged,
 * tagged SUCCESS or FAIL. The group and item positions are fixed when the listener is made and are
 * used for empty or failed results, which carry no position.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ITuiJianSevenFragmentModel;

class TuiJianSevenLanmuItemListener implements ITuiJianSevenFragmentModel.ITuiJianSevenFragmentModeLanmuItemListener {

    final TuiJianSevenPresenter presenter;
    final int groupPosition;
    final int itemPosition;

     TuiJianSevenLanmuItemListener(TuiJianSevenPresenter presenter, int groupPosition, int itemPosition) {
        this.presenter = presenter;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onSuccessData(LanmuItemInfo lanmuItemInfo, int index, int row) {
        // On success the position comes from the model's index and row arguments, not from the
        // stored fields.
        this.presenter.fragment.notifyItemChanged(lanmuItemInfo, index, row, SecondRequestStatus.SUCCESS);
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

/*
 * Reports the second-level load of one item back to the view with a SecondRequestStatus, so the
 * item at that position can be redrawn.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ISevenMoreFragmentModel;

class SevenMoreItemCallback implements ISevenMoreFragmentModel.ISevenMoreFragmentModeLanmuItemListener {
    final int position;
    final TuiJianSevenMorePresenter presenter;
    SevenMoreItemCallback(TuiJianSevenMorePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    /**
     * The position used here comes from the model's callback, not from the stored field.
     */
    @Override
    public void onSuccessData(LanmuItemInfo lanmuItemInfo, final int pos) {
        presenter.view.notifyItemChanged(lanmuItemInfo, pos, SecondRequestStatus.SUCCESS);
    }

    @Override
    public void onFail() {
        presenter.view.notifyItemChanged(null, position, SecondRequestStatus.FAIL);
    }

    /**
     * An empty result is reported exactly like a failure: null data, the stored position and FAIL
     * status.
     */
    @Override
    public void onEmpty() {
        presenter.view.notifyItemChanged(null, position, SecondRequestStatus.FAIL);
    }
}

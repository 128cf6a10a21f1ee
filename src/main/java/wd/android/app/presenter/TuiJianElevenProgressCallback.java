/*
 * Reports the progress data of one grid entry, addressed by group and item index, back to the view
 * with a SecondRequestStatus.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ITuiJianElevenFragmentModel;

class TuiJianElevenProgressCallback implements ITuiJianElevenFragmentModel.OnITuiJianElevenFragmentModelProgressListListener {
    final int groupIndex;
    final int itemIndex;
    final TuiJianElevenFragmentPresenter presenter;
    TuiJianElevenProgressCallback(TuiJianElevenFragmentPresenter presenter, int groupIndex, int itemIndex) {
        this.presenter = presenter;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }
    @Override
    public void onSuccess(int groupIndex, int itemIndex, LiveGridListInfo data) {
        presenter.view.updateProgress(groupIndex, itemIndex, data, SecondRequestStatus.SUCCESS);
    }

    @Override
    public void onFail() {
        // Failure has only the constructor's indices, so they pick the entry to mark as FAIL.
        presenter.view.updateProgress(groupIndex, itemIndex, null, SecondRequestStatus.FAIL);
    }
}

/*
 * Passes one progress-list result to the view's updateProgress with a SUCCESS or FAIL status. The
 * stored requestIndex is used only on failure, because onFail carries no index, so the view can
 * still mark the right slot.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;

class TuiJianTogetherProgressListener implements ITuiJianTogetherFragmentModel.OnITuiJianElevenFragmentModelProgressListListener {

    final TuiJianTogetherFragmentPresenter presenter;
    final int requestIndex;

     TuiJianTogetherProgressListener(TuiJianTogetherFragmentPresenter presenter, int requestIndex) {
        this.presenter = presenter;
        this.requestIndex = requestIndex;
    }

    @Override
    public void onSuccess(int index, LiveGridListInfo data) {
        // Success uses the index the model reports.
        this.presenter.view.updateProgress(index, data, SecondRequestStatus.SUCCESS);
    }

    @Override
    public void onFail() {
        this.presenter.view.updateProgress(this.requestIndex, null, SecondRequestStatus.FAIL);
    }
}

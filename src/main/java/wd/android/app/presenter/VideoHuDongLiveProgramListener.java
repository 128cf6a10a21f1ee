/*
 * Passes the live program list from the program model, unchanged, to the view's
 * refreshTimeShiftViewData, which fills the time-shift display.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;

class VideoHuDongLiveProgramListener implements IProgrameModel.OnIProgrameModelListener {

    final VideoHuDongLiveFragmentPresenter presenter;

     VideoHuDongLiveProgramListener(VideoHuDongLiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LiveProgramListInfo> data) {
        this.presenter.view.refreshTimeShiftViewData(data);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onEmpty() {
    }
}

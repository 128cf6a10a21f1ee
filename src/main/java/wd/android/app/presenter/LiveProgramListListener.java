/*
 * Sends a loaded live program list to the live fragment's time-shift view. Failed and empty
 * results are only logged and leave the view untouched.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.util.util.MyLog;

class LiveProgramListListener implements IProgrameModel.OnIProgrameModelListener {
    final VideoLiveFragmentPresenter presenter;

    LiveProgramListListener(VideoLiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LiveProgramListInfo> data) {
        // size() is called before the view update, so data is expected to be non-null on this
        // path.
        MyLog.e("mLiveProgramListInfoList = " + data.size());
        this.presenter.view.refreshTimeShiftView(data);
    }

    @Override
    public void onFail() {
        MyLog.e("loadProgramDon" + "FailonFailonFailadProgramData");
    }

    @Override
    public void onEmpty() {
        MyLog.e("loadProgramDon" + "FonEmptyonEmptyonEmptyamData");
    }
}

/*
 * Feeds a loaded live program list to the bottom item view's adapter. Failure and an empty result
 * both go through the same view onFail call, so the view cannot tell these two cases apart.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.interfaces.IProgrameModel;

class ProgramListListener2 implements IProgrameModel.OnIProgrameModelListener {
    final VideoLiveBottomItemFragmentPresenter presenter;

    ProgramListListener2(VideoLiveBottomItemFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LiveProgramListInfo> data) {
        this.presenter.view.refreshAdapter(data);
    }

    @Override
    public void onFail() {
        this.presenter.view.onFail();
    }

    @Override
    public void onEmpty() {
        this.presenter.view.onFail();
    }
}

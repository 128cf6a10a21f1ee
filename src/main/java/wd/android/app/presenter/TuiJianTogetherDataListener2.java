/*
 * Continues the recommended-page load: a successful data result starts the ad chain through
 * getAdLunBo, while a failure ends the load by showing the no-result view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;

class TuiJianTogetherDataListener2 implements ITuiJianTogetherFragmentModel.OnGetTuiJianJingXuanDataListener {

    final TuiJianTogetherFragmentPresenter presenter;

     TuiJianTogetherDataListener2(TuiJianTogetherFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TuiJianJingXuanInfo youLikeInfo) {
        this.presenter.getAdLunBo(youLikeInfo);
    }

    @Override
    public void onFail() {
        this.presenter.view.dispNoResult();
    }
}

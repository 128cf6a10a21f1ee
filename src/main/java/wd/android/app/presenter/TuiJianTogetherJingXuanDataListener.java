/*
 * Reaches the presenter through the enclosing TuiJianTogetherJingXuanListener: success passes the
 * filled info to getAdLunBo to start the ad chain, and failure shows the no-result view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;

class TuiJianTogetherJingXuanDataListener implements ITuiJianTogetherFragmentModel.OnGetTuiJianJingXuanDataListener {

    final TuiJianTogetherJingXuanListener listener;

     TuiJianTogetherJingXuanDataListener(TuiJianTogetherJingXuanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(TuiJianJingXuanInfo youLikeInfo) {
        this.listener.presenter.getAdLunBo(youLikeInfo);
    }

    @Override
    public void onFail() {
        this.listener.presenter.view.dispNoResult();
    }
}

/*
 * One step in the presenter's ad chain: it stores the carousel ad on the shared
 * TuiJianJingXuanInfo when one arrives, then continues with getAdTuiGuang on that same object
 * whether or not the ad loaded.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TuiJianTogetherAdLunBoListener implements IAdModel.OnAdCommonListener {

    final TuiJianTogetherFragmentPresenter presenter;
    final TuiJianJingXuanInfo jingXuanInfo;

     TuiJianTogetherAdLunBoListener(TuiJianTogetherFragmentPresenter presenter, TuiJianJingXuanInfo jingXuanInfo) {
        this.presenter = presenter;
        this.jingXuanInfo = jingXuanInfo;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        this.jingXuanInfo.setAdLunBoCommonInfo(adCommonInfo);
        this.presenter.getAdTuiGuang(this.jingXuanInfo);
    }

    @Override
    public void onFailure() {
        // A failed ad leaves the field unset, but the chain still moves on.
        this.presenter.getAdTuiGuang(this.jingXuanInfo);
    }
}

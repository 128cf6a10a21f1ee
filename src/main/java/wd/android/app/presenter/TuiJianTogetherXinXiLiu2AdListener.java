/*
 * Last step of the ad chain. It stores the second feed ad on the shared TuiJianJingXuanInfo on
 * success, then hands the whole object to the view's refreshAdapter, so the page is drawn only
 * after all earlier steps have run.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TuiJianTogetherXinXiLiu2AdListener implements IAdModel.OnAdCommonListener {

    final TuiJianTogetherFragmentPresenter presenter;
    final TuiJianJingXuanInfo jingXuanInfo;

     TuiJianTogetherXinXiLiu2AdListener(TuiJianTogetherFragmentPresenter presenter, TuiJianJingXuanInfo jingXuanInfo) {
        this.presenter = presenter;
        this.jingXuanInfo = jingXuanInfo;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        this.jingXuanInfo.setAdXinXiLiuCommonInfo2(adCommonInfo);
        this.presenter.view.refreshAdapter(this.jingXuanInfo);
    }

    @Override
    public void onFailure() {
        // The page is drawn even when this ad fails.
        this.presenter.view.refreshAdapter(this.jingXuanInfo);
    }
}

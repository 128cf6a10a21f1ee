/*
 * Ad chain step after the promotion ad. It saves the first feed ad on the shared
 * TuiJianJingXuanInfo when the request succeeds, and either way moves on to
 * getShouYeXinXiLiuGuangGao02 with the same object.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TuiJianTogetherXinXiLiu1AdListener implements IAdModel.OnAdCommonListener {

    final TuiJianTogetherFragmentPresenter presenter;
    final TuiJianJingXuanInfo jingXuanInfo;

     TuiJianTogetherXinXiLiu1AdListener(TuiJianTogetherFragmentPresenter presenter, TuiJianJingXuanInfo jingXuanInfo) {
        this.presenter = presenter;
        this.jingXuanInfo = jingXuanInfo;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        this.jingXuanInfo.setAdXinXiLiuCommonInfo1(adCommonInfo);
        this.presenter.getShouYeXinXiLiuGuangGao02(this.jingXuanInfo);
    }

    @Override
    public void onFailure() {
        // A failed request leaves the first feed ad field as it was, but the next request is still
        // made.
        this.presenter.getShouYeXinXiLiuGuangGao02(this.jingXuanInfo);
    }
}

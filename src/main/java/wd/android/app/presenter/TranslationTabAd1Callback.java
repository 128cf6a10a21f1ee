/*
 * First step of a two-ad sequence for TranslationTabPresenter: whatever the first ad request
 * returns, the view gets it, null on failure, and then the second ad is requested, whose result
 * TranslationTabAd2Callback handles.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TranslationTabAd1Callback implements IAdModel.OnAdCommonListener {
    final TranslationTabPresenter presenter;
    TranslationTabAd1Callback(TranslationTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        // 获取互动译通栏的广告1
        presenter.view.onSuccessGetHudongyetonglan1(adCommonInfo);
        // 获取互动译通栏的广告2
        presenter.getHudongyetonglan2();
    }

    /**
     * A failed first ad must still trigger the second request, or the second slot would never
     * load.
     */
    @Override
    public void onFailure() {
        // 获取互动译通栏的广告1
        presenter.view.onSuccessGetHudongyetonglan1(null);
        // 获取互动译通栏的广告2
        presenter.getHudongyetonglan2();

    }
}

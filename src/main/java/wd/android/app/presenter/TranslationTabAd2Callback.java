/*
 * Last step of the ad sequence started in TranslationTabAd1Callback, passing the second ad to the
 * view.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TranslationTabAd2Callback implements IAdModel.OnAdCommonListener {
    final TranslationTabPresenter presenter;
    TranslationTabAd2Callback(TranslationTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        presenter.view.onSuccessGetHudongyetonglan2(adCommonInfo);
    }

    /**
     * Failure reuses the success method with null, so the view handles both outcomes in one place.
     */
    @Override
    public void onFailure() {
        // 获取互动译通栏的广告2
        presenter.view.onSuccessGetHudongyetonglan2(null);
    }
}

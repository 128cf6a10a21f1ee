/*
 * Ends the load chain of TuiJianElevenFragmentPresenter: after the ad request the view shows the
 * ad, null on failure, and then refreshes its adapter with the assembled info.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TuiJianElevenAdCallback implements IAdModel.OnAdCommonListener {
    final TuiJianElevenInfo info;
    final TuiJianElevenFragmentPresenter presenter;
    TuiJianElevenAdCallback(TuiJianElevenFragmentPresenter presenter, TuiJianElevenInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onSuccess(AdCommonInfo adcommoninfo) {
        presenter.view.disAd(adcommoninfo);
        presenter.view.refreshAdapter(info);
    }

    @Override
    public void onFailure() {
        // Failure still refreshes the adapter, so the page content appears even without an ad.
        presenter.view.disAd(null);
        presenter.view.refreshAdapter(info);
    }
}

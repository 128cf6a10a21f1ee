/*
 * Waits for an ad request and then shows the channel data. The ad outcome only decides what disAd
 * receives; either way the channel list is drawn afterward, using the channel info and the two
 * flags stored when the listener was made.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class TuiJianSevenAdListener implements IAdModel.OnAdCommonListener {

    final TuiJianSevenPresenter presenter;
    final TabTuiJianDataInfo channelInfo;
    final boolean isFirstPage;
    final boolean isRefresh;

     TuiJianSevenAdListener(TuiJianSevenPresenter presenter, TabTuiJianDataInfo channelInfo, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.channelInfo = channelInfo;
        this.isFirstPage = isRefresh;
        this.isRefresh = isFirstPage;
    }

    @Override
    public void onSuccess(AdCommonInfo adCommonInfo) {
        this.presenter.fragment.disAd(adCommonInfo);
        this.presenter.fragment.dispChannelDataByRecyleView(this.channelInfo, this.isFirstPage, this.isRefresh);
    }

    @Override
    public void onFailure() {
        // On failure disAd receives null, so the fragment must accept a missing ad, and the
        // channel data is still shown.
        this.presenter.fragment.disAd(null);
        this.presenter.fragment.dispChannelDataByRecyleView(this.channelInfo, this.isFirstPage, this.isRefresh);
    }
}

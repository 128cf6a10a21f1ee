/*
 * Receives the result of an ad request for VideoSetBriefCardPresenter and passes a loaded ad
 * straight to the view's bottom ad display. A failed request is ignored and changes nothing.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class AdBottomListener implements IAdModel.OnAdCommonListener {
    final VideoSetBriefCardPresenter presenter;

    AdBottomListener(VideoSetBriefCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdCommonInfo data) {

        this.presenter.view.dispAdBottomView(data);
    }

    @Override
    public void onFailure() {
    }
}

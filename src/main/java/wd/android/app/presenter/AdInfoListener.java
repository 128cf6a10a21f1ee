/*
 * Handles an ad request made for a brief card. On success the ad is first stored on the card info
 * given at construction and then shown through the presenter's view. Failure is ignored.
 */
package wd.android.app.presenter;

import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;

class AdInfoListener implements IAdModel.OnAdCommonListener {
    final VideoSetBriefCardPresenter presenter;
    final VideoSetBriefCardInfo briefInfo;

    AdInfoListener(VideoSetBriefCardPresenter presenter, VideoSetBriefCardInfo briefInfo) {
        this.presenter = presenter;
        this.briefInfo = briefInfo;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(AdCommonInfo data) {
        // The ad is stored on the same card info object the creator passed in, so later reads of
        // that object see it.
        briefInfo.setAdCommonInfo(data);
        this.presenter.view.dispAdView(data);
    }
}

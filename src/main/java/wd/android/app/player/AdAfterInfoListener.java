/*
 * Handles the post-roll ad list: forwards it and its time to the presenter's listener, then
 * requests the pause ads using the strategy's pause setting.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;

/**
 * 点播播放后广告
 */
class AdAfterInfoListener implements ICBoxModel.GetAdInfoListListener {


    final AdCallInfoListener previous;

    AdAfterInfoListener(AdCallInfoListener previous) {
        this.previous = previous;
    }

    @Override
    public void onSuccess(List<AdInfo> adInfoList, int limitedTime) {
        //广告播放后
        previous.presenter.listener.onAdAfterInfoListSuccess(adInfoList, limitedTime);
        String vodAdPause = previous.strategy.getVodAdPause();
        // Passes itself along so the pause step can reach the presenter through previous.
        CBoxModel.requestPauseAdUrl(previous.presenter.cboxId, previous.presenter.showId,previous.presenter.channelId, previous.presenter.vodId, vodAdPause, new AdPauseInfoListener(this));

    }
}

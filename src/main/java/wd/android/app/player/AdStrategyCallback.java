/*
 * Receives the ad strategy and starts loading pre-roll ads from it. A null strategy or one without
 * the pad section goes to onFailure, which reports onAdStrategyFailure. Otherwise the pad
 * strategy's vod ad calls are loaded through CBoxModel.loadPreRollAds, starting with an empty
 * result list and a starting value of 0. An AdCallInfoListener holding this callback and the pad
 * strategy receives the outcome.
 */
package wd.android.app.player;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.player.bean.AdPadStrategy;
import wd.android.app.player.bean.AdStrategy;
import wd.android.app.player.bean.AdVodCall;

final class AdStrategyCallback implements ICBoxModel.GetAdStrategyListener {
    final String cboxId;
    final String showId;
    final String channelId;
    final String vodId;
    final ICBoxModel.GetVodAdInfoListListener listener;

    AdStrategyCallback(String cboxId, String showId, String channelId, String vodId, ICBoxModel.GetVodAdInfoListListener listener) {
        this.cboxId = cboxId;
        this.showId = showId;
        this.channelId = channelId;
        this.vodId = vodId;
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        this.listener.onAdStrategyFailure();
    }

    @Override
    public void onSuccess(AdStrategy strategy) {
        if(strategy == null || strategy.getCbox_ipad() == null) {
            this.onFailure();
        } else {
            AdPadStrategy padStrategy = strategy.getCbox_ipad();
            List<AdVodCall> vodAdCalls = padStrategy.getVodAdCall();
            // The padStrategy handed to AdCallInfoListener is the same object the ad calls were
            // read from.
            CBoxModel.loadPreRollAds(this.cboxId, this.showId, this.channelId, this.vodId, vodAdCalls, new ArrayList<>(), 0, new AdCallInfoListener(this, padStrategy));
        }
    }
}

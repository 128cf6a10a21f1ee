/*
 * Turns a fetched ad strategy into a request for live ad-call info. A null strategy, or one with
 * no cbox_ipad section, is treated as a failure. Otherwise the live ad-call list goes to
 * CBoxModel.getAdLiveCallInfoList with an empty accumulator list and a start value of 0. The
 * result comes back through AdInfoListForwarder to the stored listener.
 */
package wd.android.app.player;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.player.bean.AdLiveCall;
import wd.android.app.player.bean.AdPadStrategy;
import wd.android.app.player.bean.AdStrategy;

final class AdStrategyChainListener implements ICBoxModel.GetAdStrategyListener
{
    final String channelId;
    final ICBoxModel.GetAdCallAfterInfoListListener listener;

    AdStrategyChainListener(final String channelId, final ICBoxModel.GetAdCallAfterInfoListListener listener)
    {
        this.channelId = channelId;
        this.listener = listener;
    }

    @Override
    public void onFailure()
    {
        listener.onAdStrategyFailure();
    }

    @Override
    public void onSuccess(AdStrategy adStrategy)
    {
        if(adStrategy == null)
        {
            onFailure();
        } else
        {
            AdPadStrategy adPadStrategy = adStrategy.getCbox_ipad();
            if(adPadStrategy == null)
            {
                onFailure();
            } else
            {
                List<AdLiveCall> adLiveCallList = adPadStrategy.getLiveAdCall();
                // Passing this lets AdInfoListForwarder reach listener when the list arrives; a
                // new empty ArrayList is created on each call.
                CBoxModel.getAdLiveCallInfoList(channelId, adLiveCallList, new ArrayList(), 0, new AdInfoListForwarder(this));
            }
        }
    }

}

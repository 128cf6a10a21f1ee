/*
 * Passes the ad list and call time from the model straight to the after-info listener held by the
 * AdStrategyChainListener it was built with, without filtering either value.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;

class AdInfoListForwarder implements ICBoxModel.GetAdInfoListListener
{
    final AdStrategyChainListener chain;

    AdInfoListForwarder(final AdStrategyChainListener chain)
    {
        this.chain = chain;
    }

    @Override
    public void onSuccess(final List<AdInfo> list, int adCallTime)
    {
        chain.listener.onAdInfoListSuccess(list, adCallTime);
    }
}

/*
 * Receives the result of a channel list load and updates the menu view. Every outcome first hides
 * the loading hint, so the hint clears whether the load fails, returns data or returns nothing.
 * Only a failure shows the no-result text, and only a success hands the list to the view's
 * adapter.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.model.interfaces.ICBoxLiveMenuFragmentModel;

class ChannelListCallback implements ICBoxLiveMenuFragmentModel.OnChannelDataListener
{
    final CBoxLiveMenuFragmentPresenert    presenter;

    ChannelListCallback(CBoxLiveMenuFragmentPresenert presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFail()
    {
        this.presenter.view.hideLoadingHint();
        this.presenter.view.dispNoResult(this.presenter.context.getString(R.string.noResultToast));
    }

    @Override
    public void onSuccess(List<ChannelListItemInfo> lstChannelListItemInfo)
    {
        this.presenter.view.hideLoadingHint();
        this.presenter.view.dispAdapter(lstChannelListItemInfo);
    }

    @Override
    public void onEmpty()
    {
        // An empty result only clears the hint and leaves whatever the view already shows.
        this.presenter.view.hideLoadingHint();
    }
}

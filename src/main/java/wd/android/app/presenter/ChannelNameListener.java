/*
 * Passes a loaded channel name to the live bottom item view. On failure the view gets an empty
 * string instead, so refreshChannelName is called in both cases.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IProgrameModel;

class ChannelNameListener implements IProgrameModel.OnChannelNameListener {
    final VideoLiveBottomItemFragmentPresenter presenter;

    ChannelNameListener(VideoLiveBottomItemFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String channelCName) {
        this.presenter.view.refreshChannelName(channelCName);
    }

    @Override
    public void onFail() {
        this.presenter.view.refreshChannelName("");
    }
}

/*
 * Looks up the live strategy entry for the channel named at construction and turns two of its
 * fields into view flags. A lb value of "1" calls isHuiKanVisible(true), and an audio value of "1"
 * calls isListenerTv(true). Any missing piece goes to onFailure, which sets both flags to false,
 * so the view always gets an explicit value for both. Missing pieces are a null response, a null
 * channel list, or no matching entry.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.model.interfaces.ILiveStrategyModel;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.util.util.MyLog;

class LiveStrategyListener implements ILiveStrategyModel.OnLiveStrategyListener {
    final VideoLiveFragmentPresenter presenter;
    /**
     * This is the name compared against each entry's channel. An empty name matches nothing.
     */
    final String channelName;

    LiveStrategyListener(VideoLiveFragmentPresenter presenter, String channelName) {
        this.presenter = presenter;
        this.channelName = channelName;
    }

    @Override
    public void onSuccess(LiveStrategy data) {
        if (data == null) {
            onFailure(null);
        } else {
            List<LSChannelInfo> list = data.getChannel_info();
            if (list == null) {
                onFailure(data);
            } else {
                LSChannelInfo lsChannelInfo = null;
                int size = list.size();
                // the last entry matching the channel name is used
                for (int i = 0; i < size; i++) {
                    LSChannelInfo mlsChannelInfo = list.get(i);
                    String channel = mlsChannelInfo.getChannel();
                    // Entries without a channel are skipped. If channelName itself is empty, every
                    // entry is skipped, no match is found, and the call ends in onFailure.
                    if (TextUtils.isEmpty(channel)
                            || TextUtils.isEmpty(channelName)) {
                        continue;
                    }

                    if (channel.equals(channelName)) {
                        lsChannelInfo = mlsChannelInfo;
                    }
                }

                if (lsChannelInfo == null) {
                    onFailure(data);
                } else {
                    MyLog.e("loadLiveStrategy onSuccess");
                    String lb = lsChannelInfo.getLb();
                    // TextUtils.equals is false when a value is null, so any lb other than "1",
                    // including a missing one, gives false.
                    this.presenter.view.isHuiKanVisible(TextUtils.equals("1", lb));

                    String audio = lsChannelInfo.getAudio();
                    // The same rule applies to audio: only the exact string "1" turns the flag on.
                    this.presenter.view.isListenerTv(TextUtils.equals("1", audio));
                }
            }
        }
    }

    @Override
    public void onFailure(LiveStrategy data) {
        MyLog.e("loadLiveStrategy onFailure");
        this.presenter.view.isHuiKanVisible(false);
        this.presenter.view.isListenerTv(false);
    }
}

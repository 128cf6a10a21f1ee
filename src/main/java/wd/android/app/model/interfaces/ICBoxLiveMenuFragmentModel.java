/*
 * Declares channel-list requests reported through OnChannelDataListener as empty, success or
 * failure. One variant also takes a channel id to check.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;

public interface ICBoxLiveMenuFragmentModel {
    public void requestChannelList(String url, final OnChannelDataListener listener);
    public void requestCheckChannelList(String url, final String checkChannelId, final OnChannelDataListener listener);

    /**
     * Runs synchronously on a list already in hand and returns a list directly.
     */
    public List<ChannelListItemInfo> checkChannelId(String checkChannelId, List<ChannelListItemInfo> list);

    public interface OnChannelDataListener {
        void onEmpty();

        void onSuccess(List<ChannelListItemInfo> channelListItemInfos);
        void onFail();
    }

}

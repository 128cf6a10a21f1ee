/*
 * Groups three recommendation lists for an empty search: channels as ChannelInfoBean, single
 * videos as SearchVideoBean, and video sets as SearchVideoSetBean. Each list is stored and
 * returned as given, so any of them is null until it is set.
 */
package wd.android.app.bean;

import java.util.List;

public class SearchNoResultTuiJianData {
    List<ChannelInfoBean> channelList;
    List<SearchVideoBean> videoList;
    List<SearchVideoSetBean> videosetList;

    public List<ChannelInfoBean> getChannelList() {
        return channelList;
    }

    public List<SearchVideoBean> getVideoList() {
        return videoList;
    }

    public List<SearchVideoSetBean> getVideosetList() {
        return videosetList;
    }

    public void setChannelList(List<ChannelInfoBean> channelList) {
        this.channelList = channelList;
    }

    public void setVideoList(List<SearchVideoBean> videoList) {
        this.videoList = videoList;
    }

    public void setVideosetList(List<SearchVideoSetBean> videosetList) {
        this.videosetList = videosetList;
    }
}

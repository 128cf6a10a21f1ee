/*
 * Requests bottom-tab channel data; the listener gets the channel list together with an isCache
 * flag in one callback.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;

public interface IVideoMainActivityModel {
    void requesChannelData(LoadBottomTabDataListern loadBottomTabDataListern);
    public  static interface  LoadBottomTabDataListern {
        public void getBottomTabData(List<TabChannels> channlsList,boolean isCache);
    }
}

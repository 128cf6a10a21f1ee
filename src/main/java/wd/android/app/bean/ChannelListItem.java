/*
 * Holds the list of video channel entries, each a ChannelListItemInfo; the list stays null until
 * setItems is called.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 *视频频道  集合
 *
 *
 */
public class ChannelListItem implements Serializable{
    private List<ChannelListItemInfo> items;

    public List<ChannelListItemInfo> getItems() {
        return items;
    }

    public void setItems(List<ChannelListItemInfo> items) {
        this.items = items;
    }
}

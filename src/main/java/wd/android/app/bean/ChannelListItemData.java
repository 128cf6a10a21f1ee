/*
 * Outer wrapper whose data field holds a ChannelListItem, so entries are reached as
 * getData().getItems().
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 视频频道
 */
public class ChannelListItemData implements Serializable{
    private ChannelListItem data;

    public ChannelListItem getData() {
        return data;
    }

    public void setData(ChannelListItem data) {
        this.data = data;
    }
}

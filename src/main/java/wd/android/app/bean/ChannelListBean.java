/*
 * Wraps the list of channel items shown after a channel tab is clicked; the list is null until
 * set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 *频道中  单个频道（tab频道中  点击之后的）
 *
 */
public class ChannelListBean implements Serializable{
    private List<ChannelListItemBean> items;

    public List<ChannelListItemBean> getItems() {
        return items;
    }

    public void setItems(List<ChannelListItemBean> items) {
        this.items = items;
    }
}

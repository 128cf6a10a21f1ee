/*
 * Outer wrapper whose data field holds a ChannelListBean, so items are reached as
 * getData().getItems().
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 *频道中  单个频道（tab频道中  点击之后的）
 *
 */
public class ChannelListBeanData implements Serializable{
    private ChannelListBean data;

    public ChannelListBean getData() {
       return data;
    }

    public void setData(ChannelListBean data) {
        this.data = data;
    }
}

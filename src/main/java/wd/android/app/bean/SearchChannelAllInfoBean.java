/*
 * Holds a TV-channel search result: a flag, a total count kept as a string, and the list of
 * SearchResultFragmentChannelBean entries.
 */
package wd.android.app.bean;

import java.util.List;

public class SearchChannelAllInfoBean {
    String flag;
    /**
     * Kept as text, and nothing here checks it against the size of tv_channel.
     */
    String total;
    List<SearchResultFragmentChannelBean> tv_channel;

    public String getFlag() {
        return flag;
    }

    public String getTotal() {
        return total;
    }

    public List<SearchResultFragmentChannelBean> getTv_channel() {
        return tv_channel;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTv_channel(List<SearchResultFragmentChannelBean> tv_channel) {
        this.tv_channel = tv_channel;
    }
}

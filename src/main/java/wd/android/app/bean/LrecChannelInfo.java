/*
 * Holds two independent lists, recom and zonghe, with no link kept between their indexes; unlike
 * LiveRecommend it is not Serializable, so it can't pass through Java object streams.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Answer of a live-recommend channel: the channels (zonghe) and their recommendations (recom).
 */
public class LrecChannelInfo {
    private List<LiveRecommend> recom;
    private List<AllChannelsInfo> zonghe;

    public List<LiveRecommend> getRecom() {
        return recom;
    }

    public void setRecom(List<LiveRecommend> recom) {
        this.recom = recom;
    }

    public List<AllChannelsInfo> getZonghe() {
        return zonghe;
    }

    public void setZonghe(List<AllChannelsInfo> zonghe) {
        this.zonghe = zonghe;
    }
}

/*
 * Holds a channel id, a p2pUrl string and a boolean visibility flag, each read and written through
 * plain accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoLiveBottomInfo implements Serializable {

    private String p2pUrl;
    private String channelId;

    /**
     * Named isHuiKanVisible, but its accessors are isHuiKanVisible and setHuiKanVisible, so
     * bean-style tools see the property huiKanVisible. It defaults to false.
     */
    private boolean isHuiKanVisible;

    public String getChannelId() {
        return channelId;
    }

    public String getP2pUrl() {
        return p2pUrl;
    }

    public boolean isHuiKanVisible() {
        return isHuiKanVisible;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setHuiKanVisible(boolean huiKanVisible) {
        isHuiKanVisible = huiKanVisible;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }
}

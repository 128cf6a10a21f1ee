/*
 * Describes one tab entry: an int type meant to match the four TYPE_ constants, a title, a live
 * id, a long refresh time and an interact address, each stored as given.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoHuDongRightTabInfo implements Serializable {
    /**
     * 0 is also the default of the type field, so a tab whose type was never set reads as
     * TYPE_MSG_TAG.
     */
    public static final int TYPE_MSG_TAG = 0;
    // 1 :话题——显示
    public static final int TYPE_TOPIC_TAG = 1;
    // 2 :话题——折叠
    public static final int TYPE_TOPIC_TAG_CLOSE = 2;
    public static final int TYPE_INTERACT_TAG = 3;
    /**
     * Nothing checks that the value passed to setType is one of 0 to 3; any int is stored.
     */
    private int type;
    private String title;
    private String liveId;
    /**
     * A long with no unit fixed here; it stays 0 until setRefreshTime is called.
     */
    private long refreshTime;
    private String interactUrl;

    public String getInteractUrl() {
        return interactUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setInteractUrl(String interactUrl) {

        this.interactUrl = interactUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

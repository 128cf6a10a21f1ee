/*
 * Holds a page of VsetSelectorItemInfo entries together with the server time and total count, both
 * kept as Strings. The video list is stored and returned by reference, and none of the setters
 * check their input.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VsetSelectorInfo implements Serializable {

    private String serverTime;
    private String total;
    private List<VsetSelectorItemInfo> videoList;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<VsetSelectorItemInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VsetSelectorItemInfo> videoList) {
        this.videoList = videoList;
    }
}

/*
 * Stores two selector strings (whichFlag and whichTag), a live id, a live address and a list of
 * HuDongLiveListInfo entries, each held as given by plain accessors with no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoHuDongBottomInfo implements Serializable {
    private String whichFlag;
    private String liveId;
    private String liveUrl;
    /**
     * Kept by reference, so a caller that adds to the returned list changes this object's
     * contents. It stays null until setLiveList is called.
     */
    private List<HuDongLiveListInfo> liveList;
    private String whichTag;

    public String getLiveId() {
        return liveId;
    }

    public List<HuDongLiveListInfo> getLiveList() {
        return liveList;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getWhichFlag() {
        return whichFlag;
    }

    public String getWhichTag() {
        return whichTag;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveList(List<HuDongLiveListInfo> liveList) {
        this.liveList = liveList;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setWhichFlag(String whichFlag) {
        this.whichFlag = whichFlag;
    }

    public void setWhichTag(String whichTag) {
        this.whichTag = whichTag;
    }
}

/*
 * Describes one tab of a video-set menu: its title, a type code and the list of
 * VideoSetCardComInfo cards shown under it. The list is stored and returned by reference, so
 * changes made through either side are shared.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoSetMenuTabInfo implements Serializable {

    public static final int TYPE_NUM = 1;
    public static final int TYPE_COM = 2;
    private String tabTitle;
    /**
     * Defaults to 0, which matches neither TYPE_NUM nor TYPE_COM until setType is called; the
     * setter does not check the value.
     */
    private int type;// 1代表集合 2代表常规视频列表
    private List<VideoSetCardComInfo> videoSetCardComInfos;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VideoSetCardComInfo> getVideoSetCardComInfos() {
        return videoSetCardComInfos;
    }

    public void setVideoSetCardComInfos(
            List<VideoSetCardComInfo> videoSetCardComInfos) {
        this.videoSetCardComInfos = videoSetCardComInfos;
    }

}

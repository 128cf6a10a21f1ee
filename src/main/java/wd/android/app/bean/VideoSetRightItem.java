/*
 * Holds one item with a video id, title, category and tab type, and can carry a full
 * VideoSetDetailInfo for that item. Getters and setters pass values through unchanged, and tabType
 * starts at 0.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoSetRightItem implements Serializable {

    private String vid;//视频id
    private String title; //标题
    private String fl; //分类
    private int tabType;
    /**
     * Serializing an item writes this object's own declared fields but not the observers
     * registered on it, since its Observable base is not Serializable.
     */
    private VideoSetDetailInfo videoSetDetailInfo;

    public VideoSetDetailInfo getVideoSetDetailInfo() {
        return videoSetDetailInfo;
    }

    public void setVideoSetDetailInfo(VideoSetDetailInfo videoSetDetailInfo) {
        this.videoSetDetailInfo = videoSetDetailInfo;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}

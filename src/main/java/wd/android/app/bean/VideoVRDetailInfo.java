/*
 * Carries a video id for the VR player and a live flag; the flag starts false, so a video counts
 * as not live until setLiveVR(true) is called.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * VR 相关信息
 *
 */
public class VideoVRDetailInfo implements Serializable{
    private String vid;//此vid 用于播放器VR
    private boolean isLiveVR = false;//是否为直播。

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public boolean isLiveVR() {
        return isLiveVR;
    }

    public void setLiveVR(boolean isLiveVR) {
        this.isLiveVR = isLiveVR;
    }
}

/*
 * Carries the values passed along when a video is cast to a TV: its title and the CDN play URL.
 * Both are plain Strings with no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 电视投屏的实体类
 */
public class DlnaVideoInfo implements Serializable{
    private String videoTitle;
    private String dlnaTvPlayUrl; //请求CDNURL  电视投屏的时候需要传递两个参数
    public String getDlnaTvPlayUrl() {
        return dlnaTvPlayUrl;
    }
    public String getVideoTitle() {
        return videoTitle;
    }
    public void setDlnaTvPlayUrl(String dlnaTvPlayUrl) {
        this.dlnaTvPlayUrl = dlnaTvPlayUrl;
    }
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}

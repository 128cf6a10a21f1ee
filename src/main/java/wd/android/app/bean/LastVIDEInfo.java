/*
 * Carries six strings for one video (brief, URL, id, title, focus date and shared code) with plain
 * getters and setters and a toString that prints all of them.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LastVIDEInfo implements Serializable {
    private String videoBrief;
    private String videoUrl;
    private String videoId;
    private String videoTitle;
    /**
     * videoFocusDate is raw text with no date parsing or format check, so any string, null
     * included, is accepted.
     */
    private String videoFocusDate;
    private String videoSharedCode;

    public String getVideoBrief() {
        return videoBrief;
    }

    public String getVideoFocusDate() {
        return videoFocusDate;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoSharedCode() {
        return videoSharedCode;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoBrief(String videoBrief) {
        this.videoBrief = videoBrief;
    }

    public void setVideoFocusDate(String videoFocusDate) {
        this.videoFocusDate = videoFocusDate;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoSharedCode(String videoSharedCode) {
        this.videoSharedCode = videoSharedCode;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order, and an unset one shows as 'null', e.g.
        // videoSharedCode='null' when its setter was never called.
        return "LastVIDEInfo{" +
                "videoBrief='" + videoBrief + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoFocusDate='" + videoFocusDate + '\'' +
                ", videoSharedCode='" + videoSharedCode + '\'' +
                '}';
    }
}

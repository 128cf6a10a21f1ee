/*
 * Describes one message in an interactive live feed: fourteen String properties plus a list of
 * HuDongLiveMsgImgInfo entries, each reached through a plain getter and setter. Values are stored
 * exactly as given, so a message may carry text, an image, a video URL and a detail link all at
 * once, or leave any of them null. HuDongLiveInfoData holds these messages in its msgList.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class HuDongLiveMsgInfo implements Serializable {
    private String msgImage;
    private String videoUrl;
    private String msgId;
    private String liveUrl;
    /**
     * The message type is an unparsed string; any branching on it compares text, and nothing here
     * restricts the values it may take.
     */
    private String type;
    private String urlDesc;
    private String topFlag;
    private String rwName;
    /**
     * The time is kept as text in whatever form it was set; sorting or formatting it requires
     * parsing first.
     */
    private String msgTime;
    private String msgTitle;
    private String detailUrl;
    private String videoImg;
    private String rwImg;
    private String msg;
    /**
     * Its element type declares no fields, so this list reports only how many image entries a
     * message has; the setter keeps the caller's list without copying.
     */
    private List<HuDongLiveMsgImgInfo> imgList;

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<HuDongLiveMsgImgInfo> getImgList() {
        return imgList;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getRwImg() {
        return rwImg;
    }

    public String getRwName() {
        return rwName;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public String getType() {
        return type;
    }

    public String getUrlDesc() {
        return urlDesc;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setImgList(List<HuDongLiveMsgImgInfo> imgList) {
        this.imgList = imgList;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setRwImg(String rwImg) {
        this.rwImg = rwImg;
    }

    public void setRwName(String rwName) {
        this.rwName = rwName;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlDesc(String urlDesc) {
        this.urlDesc = urlDesc;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

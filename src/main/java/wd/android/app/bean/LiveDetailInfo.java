/*
 * Holds the details of one live channel view as twelve strings. These include the channel id and
 * sign, image, audio, p2p and share URLs, the program name and a breadcrumb. Every field has a
 * plain getter and setter with no checks, and toString reports only part of the state.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization can write an instance as is.
 */
public class LiveDetailInfo implements Serializable {
    private String title;
    private String channelId;
    private String channelSign;
    private String imageUrl;
    private String audioUrl;
    private String p2pUrl;
    /**
     * interactType is stored as text, and nothing here restricts it to a fixed set of values.
     */
    private String interactType;
    private String programName;
    private String shareUrl;
    private String tabTitle;
    private String autoImg;
    private String breadcrumb;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAutoImg() {
        return autoImg;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelSign() {
        return channelSign;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInteractType() {
        return interactType;
    }

    public String getP2pUrl() {
        return p2pUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAutoImg(String autoImg) {
        this.autoImg = autoImg;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelSign(String channelSign) {
        this.channelSign = channelSign;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints only five of the twelve fields, in the order title, channelId, p2pUrl, imageUrl,
        // programName. audioUrl, shareUrl, channelSign and the rest never appear, so this text
        // cannot show whether those were set.
        return "LiveDetailInfo{" +
                "title='" + title + '\'' +
                ", channelId='" + channelId + '\'' +
                ", p2pUrl='" + p2pUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", programName='" + programName + '\'' +
                '}';
    }
}

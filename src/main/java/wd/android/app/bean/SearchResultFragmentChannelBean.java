/*
 * Describes one TV channel returned by search: its channelId and title, several image URLs, live,
 * audio, p2p and share URLs, an initial and an order, all held as strings. The class implements
 * Serializable, and since every field is a String, an instance serializes with nothing else
 * required.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchResultFragmentChannelBean implements Serializable{
    /**
     * Fields are package-private, so code in this package can read or change them without going
     * through the accessors.
     */
    String audioUrl;
    String autoImg;
    String bigImgUrl;
    String channelId;
    String channelImg;
    String imgUrl;
    String initial;
    String liveUrl;
    /**
     * A string, so sorting on it directly compares text: "10" sorts before "9".
     */
    String order;
    String p2pUrl;
    String shareUrl;
    String title;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAutoImg() {
        return autoImg;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getP2pUrl() {
        return p2pUrl;
    }

    public String getShareUrl() {
        return shareUrl;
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

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

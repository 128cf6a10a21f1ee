/*
 * Describes one tab channel with eleven String fields: image URLs, title, initial letter, channel
 * id, the p2p, share and live URLs, a self-added image and an order. The fields are
 * package-private rather than private, so classes in the same package can read or write them
 * without going through the accessors. No value is checked or defaulted.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 *  tab频道
 */
public class ChannelInfoBean implements Serializable{
    String channelImg;//频道图片地址
    String bigImgUrl;//大图片地址
    String imgUrl;//缩略图片地址
    String title;//频道标题
    /**
     * Holds the first letter as a String, so an empty or multi-character value is not rejected
     * here.
     */
    String initial;//首字母
    String channelId;//频道id
    String p2pUrl;//p2p地址
    String shareUrl;//分享地址
    String autoImg;//自己添加频道图片
    String liveUrl;//直播地址
    /**
     * Text, not a number, so sorting channels by it as Strings puts "10" before "9".
     */
    String order;//序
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

/*
 * Describes a single channel inside a clicked channel tab. Fifteen String fields cover images,
 * title, initial, id, the p2p, audio, share and multi-channel URLs, interaction type, visibility,
 * channel type and order, and a LiveGridListInfo carries the live schedule. Compared with
 * ChannelInfoBean it adds audioUrl, interactType, isShow, channelType, multiChannelUrl and the
 * live object, and it lacks liveUrl. It is a separate class, not a subclass, so one cannot stand
 * in for the other. Every member is a private field with a plain getter and setter.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 *频道中  单个频道（tab频道中  点击之后的）
 *
 */
public class ChannelListItemBean implements Serializable{
    private String channelImg;//频道图片地址
    private String bigImgUrl;//大图片地址
    private String imgUrl;//缩略图片地址
    private String title;//频道标题
    private String initial;//首字母
    private String channelId;//频道id
    private String p2pUrl;//p2p地址
    private String audioUrl;//音频地址
    private String interactType;//交互类型
    private String shareUrl;//分享地址
    private String autoImg;//自己添加频道图片
    /**
     * Visibility is a String, not a boolean, so a caller must compare the text; nothing here
     * treats a null value as either shown or hidden.
     */
    private String isShow;//是否显示
    private String channelType;//频道性质
    private String multiChannelUrl;//多个频道
    /**
     * Text like the other fields, so ordering by it as Strings puts "10" before "9".
     */
    private String order;//序
    /**
     * The only non-String member; it stays null unless setLiveGridListInfo has been called.
     */
    private LiveGridListInfo liveGridListInfo;//直播对象(内部日历对象)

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

    public String getChannelType() {
        return channelType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getInteractType() {
        return interactType;
    }

    public String getIsShow() {
        return isShow;
    }

    public LiveGridListInfo getLiveGridListInfo() {
        return liveGridListInfo;
    }

    public String getMultiChannelUrl() {
        return multiChannelUrl;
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

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLiveGridListInfo(LiveGridListInfo liveGridListInfo) {
        this.liveGridListInfo = liveGridListInfo;
    }

    public void setMultiChannelUrl(String multiChannelUrl) {
        this.multiChannelUrl = multiChannelUrl;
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

/*
 * Describes one video channel entry in several groups of fields. Channel fields hold images,
 * title, initial, id, the p2p, audio, share and multi-channel URLs, type, visibility and order.
 * Programme and album fields hold the brief, the cms image type, the vset group and columnSo.
 * Video fields hold the brief, play URL, id, title, focus date and shared code, and a further
 * group of short-named strings sits beside a column name, a live image URL and a selection flag.
 * Every value is stored as given through plain getters and setters, with no checks or defaults, so
 * Strings start null and the flag starts false.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 视频频道信息
 */
public class ChannelListItemInfo implements Serializable{


    /**
     * Declared first, but toString prints it only after channelImg, bigImgUrl and imgUrl.
     */
    private String title;//视频频道标题
    private String channelImg;//频道图片地址
    private String bigImgUrl;//大图片地址
    private String imgUrl;//缩略图片地址

    private String initial;//首字母
    private String channelId;//频道id
    private String p2pUrl;//p2p地址
    private String audioUrl;//音频地址
    private String interactType;//交互类型
    private String shareUrl;//分享地址
    private String autoImg;//自己添加频道图片
    /**
     * A String flag, unlike the boolean isCheck; callers compare its text, and it may be null
     * until set.
     */
    private String isShow;//是否显示
    private String channelType;//频道性质
    private String multiChannelUrl;//多个频道
    /**
     * Text, so as Strings "10" sorts before "9".
     */
    private String order;//序

    private String brief;//节目简介
    private String cmsImgType;//cms类型
    /**
     * vsetId, vsetCid, vsetEm and vsetPageid are four separate Strings with no link kept between
     * them, so an id set in one is never checked against the others.
     */
    private String vsetId;
    private String vsetCid;
    private String vsetEm;
    private String vsetPageid;//专辑展示页
    private String columnSo;//专辑id

    /**
     * Both brief and videoBrief hold a programme summary in separate fields; setting one leaves
     * the other unchanged, so a reader must know which one its source fills.
     */
    private String videoBrief;//节目简介
    private String videoUrl;//节目播放地址
    private String videoId;//视频唯一ID
    private String videoTitle;//视频专辑名称
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String videoFocusDate;
    private String videoSharedCode;
    private String inte;
    private String ints;
    /**
     * These one-letter String fields are read and written only through the matching getN, getD,
     * getS, getE, getT and getC accessors, and toString prints them in the order t, s, d, c, n, e.
     */
    private String n;
    private String d;
    private String s;
    private String e;
    private String t;
    private String c;
    /**
     * One String even though its note calls it an episode list; any splitting into episodes is
     * left to the caller.
     */
    private String columnName;//剧集列表
    //直播
    private String liveImgUrl;//直播地址
    /**
     * The only boolean, defaulting to false; JavaBeans naming makes its property "check", through
     * isCheck() and setCheck(), not "isCheck".
     */
    private boolean isCheck;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAutoImg() {
        return autoImg;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getC() {
        return c;
    }

    /**
     * Reads channelBigImg, which is declared further down next to toString; where a field is
     * declared has no effect on behaviour.
     */
    public String getChannelBigImg() {
        return channelBigImg;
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

    public String getCmsImgType() {
        return cmsImgType;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getInte() {
        return inte;
    }

    public String getInteractType() {
        return interactType;
    }

    public String getInts() {
        return ints;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public String getMultiChannelUrl() {
        return multiChannelUrl;
    }

    public String getN() {
        return n;
    }

    public String getOrder() {
        return order;
    }

    public String getP2pUrl() {
        return p2pUrl;
    }

    public String getS() {
        return s;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getT() {
        return t;
    }

    public String getTitle() {
        return title;
    }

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

    public String getVsetCid() {
        return vsetCid;
    }

    public String getVsetEm() {
        return vsetEm;
    }

    public String getVsetId() {
        return vsetId;
    }

    public String getVsetPageid() {
        return vsetPageid;
    }

    public boolean isCheck() {
        return isCheck;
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

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setChannelBigImg(String channelBigImg) {
        this.channelBigImg = channelBigImg;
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

    /**
     * Assigns without this. because the parameter is named check, which does not shadow the field
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCmsImgType(String cmsImgType) {
        this.cmsImgType = cmsImgType;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public void setInts(String ints) {
        this.ints = ints;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLiveImgUrl(String liveImgUrl) {
        this.liveImgUrl = liveImgUrl;
    }

    public void setMultiChannelUrl(String multiChannelUrl) {
        this.multiChannelUrl = multiChannelUrl;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public void setVsetEm(String vsetEm) {
        this.vsetEm = vsetEm;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public void setVsetPageid(String vsetPageid) {
        this.vsetPageid = vsetPageid;
    }


    /**
     * Declared after the accessors that use it, which Java allows anywhere in the class body; it
     * starts null like the other Strings.
     */
    private String channelBigImg;//频道属性专辑大图(频道里直播二级页头图)

    /**
     * Prints most fields, but channelBigImg, columnName, isCheck, channelPlayId, previewImgUrl and
     * videoPlayUrl are left out, so log output does not show them.
     */
    @Override
    public String toString() {
        return "ChannelListItemInfo{" +
                "channelImg='" + channelImg + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", initial='" + initial + '\'' +
                ", channelId='" + channelId + '\'' +
                ", p2pUrl='" + p2pUrl + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", interactType='" + interactType + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", autoImg='" + autoImg + '\'' +
                ", isShow='" + isShow + '\'' +
                ", channelType='" + channelType + '\'' +
                ", multiChannelUrl='" + multiChannelUrl + '\'' +
                ", order='" + order + '\'' +
                ", brief='" + brief + '\'' +
                ", cmsImgType='" + cmsImgType + '\'' +
                ", vsetId='" + vsetId + '\'' +
                ", vsetCid='" + vsetCid + '\'' +
                ", vsetEm='" + vsetEm + '\'' +
                ", columnSo='" + columnSo + '\'' +
                ", vsetPageid='" + vsetPageid + '\'' +
                ", videoBrief='" + videoBrief + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoFocusDate='" + videoFocusDate + '\'' +
                ", videoSharedCode='" + videoSharedCode + '\'' +
                ", t='" + t + '\'' +
                ", s='" + s + '\'' +
                ", d='" + d + '\'' +
                ", c='" + c + '\'' +
                ", n='" + n + '\'' +
                ", e='" + e + '\'' +
                ", ints='" + ints + '\'' +
                ", inte='" + inte + '\'' +
                ", liveImgUrl='" + liveImgUrl + '\'' +
                '}';
    }

    /**
     * These are set independently of the similar fields above: setVideoPlayUrl does not touch
     * videoUrl, and setChannelPlayId does not touch channelId.
     */
    private String channelPlayId;
    private String previewImgUrl;
    private String videoPlayUrl;

    public void setChannelPlayId(String channelPlayId) {
        this.channelPlayId = channelPlayId;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }
}

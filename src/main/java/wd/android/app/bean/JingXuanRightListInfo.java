/*
 * Describes one item of the 精选 right-hand list: 26 String fields stored as given, plus a
 * SecondRequestStatus reference and a LanmuItemInfo reference. The accessors are plain get and set
 * with no checks, so every field is null until it is set. Most fields are package-private, so
 * other classes in wd.android.app.bean can bypass the setters. Only video_length,
 * secondRequestStatus and lanmuItemInfo are private.
 */
package wd.android.app.bean;

import java.io.Serializable;

import wd.android.app.global.SecondRequestStatus;

/**
 * 精选右列表对象
 */
public class JingXuanRightListInfo implements Serializable {

    /**
     * order is kept as a String, so ordering items by it without parsing compares characters; for
     * example, "10" sorts before "9".
     */
    String order;
    String vid;
    String brief;
    /**
     * cornerStr and cornerColour are stored as given; nothing here checks that the colour text can
     * be parsed, so a caller that converts it must handle null and malformed values.
     */
    String cornerStr;
    String cornerColour;
    /**
     * isShow is a String, not a boolean; a caller testing it must compare text and decide how to
     * treat null.
     */
    String isShow;
    /**
     * bigImgUrl and imgUrl are independent fields; setting one never fills the other.
     */
    String bigImgUrl;
    String vca;
    String vsetPageid;
    String listUrl;
    String vsetId;
    String vsetEm;
    String vsetCid;
    String channelId;
    String shareUrl;
    String vtype;
    String vsetType;
    /**
     * video_length is the only private field in the String group, so code elsewhere in this
     * package must go through getVideo_length and setVideo_length for it.
     */
    private String video_length;
    String categoryUrl;
    String categoryAid;
    String pcUrl;
    String categoryId;
    String interactid;
    String columnSo;
    String title;
    String imgUrl;
    /**
     * These two references are never created here and stay null until set. Serializing this object
     * also writes them, which throws NotSerializableException if their runtime classes do not
     * implement Serializable.
     */
    private SecondRequestStatus secondRequestStatus;
    private LanmuItemInfo lanmuItemInfo;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCornerStr() {
        return cornerStr;
    }

    public void setCornerStr(String cornerStr) {
        this.cornerStr = cornerStr;
    }

    public String getCornerColour() {
        return cornerColour;
    }

    public void setCornerColour(String cornerColour) {
        this.cornerColour = cornerColour;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getVca() {
        return vca;
    }

    public void setVca(String vca) {
        this.vca = vca;
    }

    public String getVsetPageid() {
        return vsetPageid;
    }

    public void setVsetPageid(String vsetPageid) {
        this.vsetPageid = vsetPageid;
    }


    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getVsetId() {
        return vsetId;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public String getVsetEm() {
        return vsetEm;
    }

    public void setVsetEm(String vsetEm) {
        this.vsetEm = vsetEm;
    }

    public String getVsetCid() {
        return vsetCid;
    }

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVsetType() {
        return vsetType;
    }

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public String getCategoryAid() {
        return categoryAid;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getInteractid() {
        return interactid;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public SecondRequestStatus getSecondRequestStatus() {
        return secondRequestStatus;
    }

    public void setSecondRequestStatus(SecondRequestStatus secondRequestStatus) {
        this.secondRequestStatus = secondRequestStatus;
    }

    public LanmuItemInfo getLanmuItemInfo() {
        return lanmuItemInfo;
    }

    public void setLanmuItemInfo(LanmuItemInfo lanmuItemInfo) {
        this.lanmuItemInfo = lanmuItemInfo;
    }
}

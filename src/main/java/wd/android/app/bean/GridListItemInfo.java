/*
 * Describes one item in a grid video list as twenty-five String properties with matching getters
 * and setters and no other behaviour. It carries every property GalleryGridImgInfo has, plus seven
 * more: categoryId, categoryAid, categoryUrl, video_length, interactid, cornerColour and
 * cornerStr. No constructor is declared, so the implicit no-argument one leaves all fields null
 * until set. Java serialization works because every field is a String, and the serial warning is
 * suppressed because no serialVersionUID is declared.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 宫格视频列表实体
 */
@SuppressWarnings("serial")
public class GridListItemInfo implements Serializable {

    /**
     * All twenty-five fields are declared in one statement and share the private modifier and the
     * String type; a field added to this list also needs its own getter and setter, because
     * nothing else exposes it.
     */
    private String categoryId, vtype, order, imgUrl, isShow, bigImgUrl, title,
            vid, brief, listUrl, pcUrl, shareUrl, video_length, columnSo,
            vsetType, vsetId, vsetCid, vsetEm, vsetPageid, channelId,
            interactid, cornerColour, cornerStr, categoryUrl, categoryAid;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getCategoryAid() {
        return categoryAid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getCornerColour() {
        return cornerColour;
    }

    public String getCornerStr() {
        return cornerStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInteractid() {
        return interactid;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Returns the raw string that was stored; no unit or number conversion happens here, so
     * callers parse it themselves and handle null.
     */
    public String getVideo_length() {
        return video_length;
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

    public String getVsetType() {
        return vsetType;
    }

    public String getVtype() {
        return vtype;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    /**
     * The colour is kept as an unparsed string; turning it into a colour value, and coping with a
     * null or malformed one, is left to the caller.
     */
    public void setCornerColour(String cornerColour) {
        this.cornerColour = cornerColour;
    }

    public void setCornerStr(String cornerStr) {
        this.cornerStr = cornerStr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    /**
     * Stores the order as text exactly as given, so ordering items numerically needs parsing
     * first.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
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

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }
}

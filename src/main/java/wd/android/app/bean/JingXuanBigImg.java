/*
 * Holds one gallery entry as plain text fields with pass-through accessors. Nothing is parsed or
 * checked, so each getter returns exactly what its setter last stored, or null if it was never
 * set. No serialVersionUID is declared, because the warning is suppressed, so the runtime derives
 * one from the class shape. Adding, removing or retyping a field therefore makes instances
 * serialized before the change fail to read back.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One big picture of the recommend page's gallery: what it shows and where it leads.
 */
@SuppressWarnings("serial")
public class JingXuanBigImg implements Serializable {
    private String title;
    private String imgUrl;
    private String bigImgUrl;
    /**
     * vtype, vid, vsetId and vsetCid stay Strings, so any numeric or type test is a text
     * comparison the caller makes. Null and the empty string are both possible and are not told
     * apart here.
     */
    private String vtype;
    private String vid;
    private String vsetId;
    private String vsetCid;
    private String listUrl;
    private String pcUrl;
    /**
     * categoryId, categoryUrl, channelId and interactid exist only on this type and not on
     * TabTuiJianRightInfo. Copying an entry into that type drops them.
     */
    private String categoryId;
    private String categoryUrl;
    private String channelId;
    private String interactid;
    /**
     * isShow is text as well, and nothing here turns it into a boolean, so callers decide which
     * strings mean shown. The first nine fields and isShow match TabTuiJianRightInfo name for
     * name, but there is no shared supertype, so conversion is field by field.
     */
    private String isShow;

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

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVsetId() {
        return vsetId;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public String getVsetCid() {
        return vsetCid;
    }

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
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

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getInteractid() {
        return interactid;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}

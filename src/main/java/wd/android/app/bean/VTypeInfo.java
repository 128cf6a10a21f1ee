/*
 * Describes one recommended video as fifteen package-private String fields with getters and
 * setters and no toString override. Because the fields are package-private, other classes in
 * wd.android.app.bean can read them directly, bypassing the accessors. Every value is stored as
 * given, null included.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 推荐视频对象
 */
public class VTypeInfo implements Serializable {
    /**
     * The field is named ImgUrl with a capital I, while its accessors are getImgUrl and setImgUrl,
     * so code reading the field directly must use the capitalised name.
     */
    String ImgUrl;
    String adId;
    String bigImgUrl;
    String categoryId;
    String categoryUrl;
    String channelId;
    String huDongLiveId;
    String interactid;
    String listUrl;
    String pcUrl;
    /**视频标题**/
    String title;

    /**视频id**/
    String vodId;

    /**视频类型**/
    String vtype;

    /**
     * vSetCid and vSetId use a lowercase v before a capital S. Their accessors are therefore
     * getvSetCid, setvSetCid, getvSetId and setvSetId, and callers must use these exact names.
     */
    String vSetCid;
    String vSetId;

    public String getAdId() {
        return adId;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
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

    public String getHuDongLiveId() {
        return huDongLiveId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getInteractid() {
        return interactid;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVtype() {
        return vtype;
    }

    public String getvSetCid() {
        return vSetCid;
    }

    public String getvSetId() {
        return vSetId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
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

    public void setHuDongLiveId(String huDongLiveId) {
        this.huDongLiveId = huDongLiveId;
    }

    /**
     * Assigns without this. because the parameter imgUrl differs in case from the field ImgUrl, so
     * the parameter does not shadow the field.
     */
    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setvSetCid(String vSetCid) {
        this.vSetCid = vSetCid;
    }

    public void setvSetId(String vSetId) {
        this.vSetId = vSetId;
    }
}

/*
 * Stores the set and type ids, an ad id, the vod id, image and vod addresses, a title, a list
 * address, breadcrumb text and a long play position for one item. All are set and read through
 * plain accessors with no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoLocalDetailInfo implements Serializable {

    /**
     * The accessors for the three v-prefixed fields keep the lowercase v, as in getvSetCid and
     * setvSetCid, so code that looks for getVSetCid will not find them.
     */
    private String vSetCid;
    private String vSetId;
    private String vType;
    private String adId;
    private String vodId;
    private String imgUrl;
    private String vodUrl;
    private String title;
    private String listUrl;
    /**
     * Plain text; nothing here splits it into parts.
     */
    private String breadcrumb;
    // 播放进度
    private long playPosition;

    public String getAdId() {
        return adId;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getListUrl() {
        return listUrl;
    }

    /**
     * Returns 0 until setPlayPosition is called, and no unit is fixed here, so whatever code saves
     * the position and whatever code seeks with it must use the same unit.
     */
    public long getPlayPosition() {
        return playPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public String getvSetCid() {
        return vSetCid;
    }

    public String getvSetId() {
        return vSetId;
    }

    public String getvType() {
        return vType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public void setvSetCid(String vSetCid) {
        this.vSetCid = vSetCid;
    }

    public void setvSetId(String vSetId) {
        this.vSetId = vSetId;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }
}

/*
 * Holds one gallery grid entry as eighteen String properties, each with a plain getter and setter,
 * and prints them all in toString for logging. Nothing is checked or derived: a setter stores
 * exactly what it is given and the matching getter hands it back, so any field never set stays
 * null. Every field is a String, which is itself Serializable, so an instance can be written out
 * whole through Java serialization.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class GalleryGridImgInfo implements Serializable {

    /**
     * These fields have no access modifier, so other classes in the same package can read or
     * overwrite them directly without going through the setters.
     */
    String bigImgUrl;
    String brief;
    String channelId;
    String columnSo;
    String imgUrl;
    /**
     * Stored as given; any test of its value has to compare strings with equals, since == would
     * compare references.
     */
    String isShow;
    String listUrl;
    /**
     * Kept as text rather than a number; comparing these strings puts "10" before "9", so parse
     * them first when numeric order matters.
     */
    String order;
    String pcUrl;
    String shareUrl;
    String title;
    String vid;
    String vsetCid;
    String vsetEm;
    String vsetId;
    String vsetPageid;
    String vsetType;
    String vtype;

    /**
     * Leaves every field null; callers fill the object through the setters afterwards.
     */
    public GalleryGridImgInfo() {
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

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

    /**
     * Concatenates all eighteen fields in declaration order, each wrapped in single quotes; a null
     * field appears as 'null', so with only title set to "abc" the output contains title='abc' and
     * brief='null'.
     */
    @Override
    public String toString() {
        return "TabTuiJianRightInfo{" +
                "bigImgUrl='" + bigImgUrl + '\'' +
                ", brief='" + brief + '\'' +
                ", channelId='" + channelId + '\'' +
                ", columnSo='" + columnSo + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isShow='" + isShow + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", order='" + order + '\'' +
                ", pcUrl='" + pcUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", title='" + title + '\'' +
                ", vid='" + vid + '\'' +
                ", vsetCid='" + vsetCid + '\'' +
                ", vsetEm='" + vsetEm + '\'' +
                ", vsetId='" + vsetId + '\'' +
                ", vsetPageid='" + vsetPageid + '\'' +
                ", vsetType='" + vsetType + '\'' +
                ", vtype='" + vtype + '\'' +
                '}';
    }
}

/*
 * Holds one video or video-set listing as twenty-one String fields: images, text, channel and set
 * identifiers, links, a corner label with its colour and a length. Each field has a plain getter
 * and setter. toString's text starts with TabTuiJianRightInfo and covers the first eighteen fields
 * only.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    /**
     * All fields are package-private, so other classes in this package can read or write them
     * without going through the accessors.
     */
    String bigImgUrl;
    String brief;
    String channelId;
    /**
     * A String here, while VideoComAdapterInfo holds columnSo as a boolean, so copying between the
     * two needs a conversion.
     */
    String columnSo;
    String imgUrl;
    /**
     * A text flag; no boolean conversion happens in this class.
     */
    String isShow;
    String listUrl;
    /**
     * Kept as text, so sorting on it compares strings: "10" sorts before "9" unless the values are
     * parsed first.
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
    String cornerStr;
    String cornerColour;
    /**
     * The snake_case name carries into getVideo_length and setVideo_length. The length is text,
     * with no unit or format checked here.
     */
    String video_length;


    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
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

    @Override
    public String toString() {
        // For example, it gives TabTuiJianRightInfo{bigImgUrl='null', brief='x', ...}: a null
        // field prints as null inside quotes, and cornerStr, cornerColour and video_length do not
        // appear.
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

    /**
     * These accessors come after toString but work like the others: they read or write their field
     * directly, and neither field appears in toString's output.
     */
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
}

/*
 * Stores one item's display text, picture links, target ids, links, badge and flags as
 * twenty-eight Strings, plus two objects from a later request, all behind plain accessors that
 * neither check nor convert. Both extra objects start null and change only through their setters.
 * It is Serializable with no declared serialVersionUID, so any field change alters the computed
 * one and breaks reading older serialized copies.
 */
package wd.android.app.bean;

import java.io.Serializable;
import wd.android.app.global.SecondRequestStatus;

/**
 * One item of a list (column, ranking, video): what it shows and where it leads. lanmuItemInfo and secondRequestStatus hold the column's latest video, fetched later.
 */
@SuppressWarnings("serial")
public class ItemListInfo implements Serializable {
    private String title;
    private String imgUrl;
    /**
     * imgUrl and bigImgUrl are set independently; no getter falls back from one to the other.
     */
    private String bigImgUrl;
    private String vtype;
    private String vid;
    private String vsetId;
    private String vsetCid;
    private String vsetType;
    /**
     * vsetPageid, moreUrl and videoPlayUrl sit beside the fields the picture beans also carry;
     * this class has no conversion to or from those beans, so copying between them is field by
     * field.
     */
    private String vsetPageid;
    private String listUrl;
    private String moreUrl;
    private String pcUrl;
    private String shareUrl;
    private String videoPlayUrl;
    /**
     * Length is kept as received text; any arithmetic on it needs parsing by the caller.
     */
    private String video_length;
    /**
     * cornerStr and cornerColour are independent texts; nothing here pairs or checks them.
     */
    private String cornerStr;
    private String cornerColour;
    private String categoryId;
    private String categoryAid;
    private String categoryCid;
    private String categoryUrl;
    private String channelId;
    private String interactid;
    /**
     * isShow and isLanmu are text flags, so tests use equals against a literal; a null flag, left
     * when never set, matches nothing.
     */
    private String isShow;
    private String isLanmu;
    private String brief;
    private String cmsImgType;
    private String columnSo;
    /**
     * Null until a caller stores it; serializing this object also serializes it, and Java throws
     * NotSerializableException if it is non-null and its type is not Serializable.
     */
    private LanmuItemInfo lanmuItemInfo;
    /**
     * The same serialization rule applies: when non-null it is written out with this object, so
     * its type must then be Serializable; it starts null.
     */
    private SecondRequestStatus secondRequestStatus;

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

    public String getVsetType() {
        return vsetType;
    }

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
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

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryAid() {
        return categoryAid;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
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

    public String getIsLanmu() {
        return isLanmu;
    }

    public void setIsLanmu(String isLanmu) {
        this.isLanmu = isLanmu;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCmsImgType() {
        return cmsImgType;
    }

    public void setCmsImgType(String cmsImgType) {
        this.cmsImgType = cmsImgType;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    /**
     * Returns the stored object, or null before setLanmuItemInfo has been called with a value.
     */
    public LanmuItemInfo getLanmuItemInfo() {
        return lanmuItemInfo;
    }

    public void setLanmuItemInfo(LanmuItemInfo lanmuItemInfo) {
        this.lanmuItemInfo = lanmuItemInfo;
    }

    /**
     * Returns whatever status was last set, or null before any; this class never changes it by
     * itself.
     */
    public SecondRequestStatus getSecondRequestStatus() {
        return secondRequestStatus;
    }

    public void setSecondRequestStatus(SecondRequestStatus secondRequestStatus) {
        this.secondRequestStatus = secondRequestStatus;
    }
}

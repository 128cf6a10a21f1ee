/*
 * Holds a tab module's descriptive text fields plus one slot, jingXuanRightListData, that stays
 * null until a caller stores the fetched list. Nothing here fetches or checks anything, so every
 * value is exactly what was last set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One module of a tab page: its title and list URL; jingXuanRightListData holds the list once fetched.
 */
@SuppressWarnings("serial")
public class TabTuiJianItemInfo implements Serializable {
    private String title;
    private String listUrl;
    /**
     * moreUrl sits beside listUrl as a second address; the two are independent and either may be
     * null.
     */
    private String moreUrl;
    /**
     * isLanmu and isShow are flags kept as text, so their meaning is decided by whoever compares
     * them.
     */
    private String isLanmu;
    private String isShow;
    private String vtype;
    private String vsetId;
    /**
     * vsetType is a separate field from vtype, and setting one leaves the other unchanged.
     */
    private String vsetType;
    private String imgUrl;
    private String brief;
    /**
     * This field has the same type as JingXuanColumnListInfo's field of the same name, so one list
     * object can be stored in both.
     */
    private JingXuanRightListData jingXuanRightListData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getIsLanmu() {
        return isLanmu;
    }

    public void setIsLanmu(String isLanmu) {
        this.isLanmu = isLanmu;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVsetId() {
        return vsetId;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public String getVsetType() {
        return vsetType;
    }

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public JingXuanRightListData getJingXuanRightListData() {
        return jingXuanRightListData;
    }

    public void setJingXuanRightListData(JingXuanRightListData jingXuanRightListData) {
        this.jingXuanRightListData = jingXuanRightListData;
    }
}

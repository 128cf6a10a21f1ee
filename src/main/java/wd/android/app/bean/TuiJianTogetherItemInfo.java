/*
 * Describes one section of a linked page with fourteen String properties, a list of BigImgInfo2
 * images and a list of VideoInfo items, all private and reached only through getters and setters.
 * Values are stored unchanged, so isDoubleTitle, showControl and categoryControl reach callers as
 * text they must interpret, and templateType is a plain string rather than an enum. There is no
 * toString override.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联动的Item信息
 */
public class TuiJianTogetherItemInfo implements Serializable {

    /**
     * adBigImgUrl and adImgUrl are independent; setting one leaves the other null.
     */
    private String adBigImgUrl;

    private String adImgUrl;

    /**
     * Each list is kept by reference, so mutating the list returned by getBigImg or getItemList
     * changes this object's contents.
     */
    private List<BigImgInfo2> bigImg;

    private String categoryAdid;

    private String categoryCid;

    private String categoryControl;

    private String categoryId;

    private String categorySign;

    private String categoryUrl;


    /**
     * Stored as text rather than a boolean, so null, empty and any other value all reach callers
     * unchanged.
     */
    private String isDoubleTitle;

    private List<VideoInfo> itemList;

    /**
     * A String, so any ordering done on it directly is by text: "10" comes before "9" unless the
     * caller parses both values.
     */
    private String order;

    private String showControl;

    /**
     * Because this is not an enum, an unrecognised template type is accepted by the setter and
     * surfaces only where a caller acts on it.
     */
    private String templateType;

    private String templateUrl;

    private String title;

    public String getAdBigImgUrl() {
        return adBigImgUrl;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public String getCategoryAdid() {
        return categoryAdid;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public String getCategoryControl() {
        return categoryControl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategorySign() {
        return categorySign;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getIsDoubleTitle() {
        return isDoubleTitle;
    }

    public List<VideoInfo> getItemList() {
        return itemList;
    }

    public String getOrder() {
        return order;
    }

    public String getShowControl() {
        return showControl;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAdBigImgUrl(String adBigImgUrl) {
        this.adBigImgUrl = adBigImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setCategoryAdid(String categoryAdid) {
        this.categoryAdid = categoryAdid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public void setCategoryControl(String categoryControl) {
        this.categoryControl = categoryControl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategorySign(String categorySign) {
        this.categorySign = categorySign;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public void setIsDoubleTitle(String isDoubleTitle) {
        this.isDoubleTitle = isDoubleTitle;
    }

    public void setItemList(List<VideoInfo> itemList) {
        this.itemList = itemList;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setShowControl(String showControl) {
        this.showControl = showControl;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

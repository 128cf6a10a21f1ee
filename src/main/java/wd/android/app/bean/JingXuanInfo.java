/*
 * Holds one response for the 精选 / 推荐 page as plain fields: a show type, a right-list value, a
 * title, three control strings and six lists of item beans. Every getter returns the stored
 * reference and every setter replaces it, with no validation or copying. So each field is null
 * until it is set, and a list returned here is the same object any other holder sees.
 * JingXuanInfoData wraps one instance under its data field.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 / 推荐页面的实体对象
 */
public class JingXuanInfo implements Serializable {

    /**
     * padShowType and padRightList are kept as raw Strings; nothing here parses them or checks
     * allowed values, so callers that branch on them must handle null and unexpected text.
     */
    private String padShowType;
    private String padRightList;
    private String title;
    /**
     * The three control strings are stored apart from the lists they are named after; setting a
     * control value does not touch interactlive1, liveCategoryList or normalLiveList, and setting
     * a list does not touch its control.
     */
    private String interactliveControl;
    private String liveCategoryControl;
    private String normalLiveListControl;
    /**
     * Java serialization writes these lists along with the object, so the concrete List and every
     * element class must be Serializable, or writeObject throws NotSerializableException.
     */
    private List<TuiJianTabInfo> categoryList;
    private List<JingXuanBigImg> bigImg;
    private List<JingXuanColumnListInfo> columnList;
    private List<GridListItemInfo>interactlive1;
    private List<LiveCategoryListInfo>liveCategoryList;
    private List<NormalLiveListInfo>normalLiveList;

    public String getPadShowType() {
        return padShowType;
    }

    public void setPadShowType(String padShowType) {
        this.padShowType = padShowType;
    }

    public String getPadRightList() {
        return padRightList;
    }

    public void setPadRightList(String padRightList) {
        this.padRightList = padRightList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInteractliveControl() {
        return interactliveControl;
    }

    public void setInteractliveControl(String interactliveControl) {
        this.interactliveControl = interactliveControl;
    }

    public String getLiveCategoryControl() {
        return liveCategoryControl;
    }

    public void setLiveCategoryControl(String liveCategoryControl) {
        this.liveCategoryControl = liveCategoryControl;
    }

    public String getNormalLiveListControl() {
        return normalLiveListControl;
    }

    public void setNormalLiveListControl(String normalLiveListControl) {
        this.normalLiveListControl = normalLiveListControl;
    }

    public List<TuiJianTabInfo> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<TuiJianTabInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public List<JingXuanBigImg> getBigImg() {
        return bigImg;
    }

    public void setBigImg(List<JingXuanBigImg> bigImg) {
        this.bigImg = bigImg;
    }

    public List<JingXuanColumnListInfo> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<JingXuanColumnListInfo> columnList) {
        this.columnList = columnList;
    }

    public List<GridListItemInfo>getInteractlive1(){
        return interactlive1;
    }

    public void setInteractlive1(List<GridListItemInfo> interactlive1) {
        this.interactlive1 = interactlive1;
    }

    public List<LiveCategoryListInfo> getLiveCategoryList() {
        return liveCategoryList;
    }

    public void setLiveCategoryList(List<LiveCategoryListInfo> liveCategoryList) {
        this.liveCategoryList = liveCategoryList;
    }

    public List<NormalLiveListInfo> getNormalLiveList() {
        return normalLiveList;
    }

    public void setNormalLiveList(List<NormalLiveListInfo> normalLiveList) {
        this.normalLiveList = normalLiveList;
    }
}

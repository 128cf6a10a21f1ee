/*
 * Holds one column in two stages. The String fields describe the column and where its template
 * lives, while bigImg, jingXuanRightListData and the four lists start out null until a caller
 * stores what was fetched. Getters hand back the stored list objects themselves, so adding to a
 * returned list changes this column. Serializing an instance needs every stored list and its
 * elements to be serializable at runtime, otherwise NotSerializableException is thrown.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One column (module) of the recommend page as the index gives it; the rest is filled in when its template URL has been fetched.
 */
@SuppressWarnings("serial")
public class JingXuanColumnListInfo implements Serializable {
    private String title;
    /**
     * isDoubleTitle, showControl and categoryControl are flags kept as text, and this class never
     * interprets them.
     */
    private String isDoubleTitle;
    private String templateType;
    private String templateUrl;
    private String showControl;
    private String categoryControl;
    private String categoryId;
    private String categoryUrl;
    private String categoryCid;
    private String categoryAdid;
    private String adImgUrl;
    /**
     * bigImg holds JingXuanBigImg entries, whereas TuiJianResponseInfo.bigImg holds BigImgInfo, so
     * the two lists can't be assigned to each other.
     */
    private List<JingXuanBigImg> bigImg;
    /**
     * fragType is the only primitive field, so it reads 0 when never set. A caller choosing a
     * layout from it can't tell "set to 0" from "never set".
     */
    private int fragType;
    /**
     * TabTuiJianItemInfo holds the same JingXuanRightListData type, so one fetched list object can
     * be stored by reference in both beans.
     */
    private JingXuanRightListData jingXuanRightListData;
    private List<GridListItemInfo> interactlive1;
    private List<LiveCategoryListInfo> liveCategoryList;
    /**
     * normalLiveList here holds NormalLiveListInfo, while the field of the same name in
     * TuiJianResponseInfo holds ChannelListItemInfo. Copying one into the other needs a per-item
     * conversion.
     */
    private List<NormalLiveListInfo> normalLiveList;
    private List<VodXuanJiVideoSetZeroInfo> caiNinXihuanNewResInfos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsDoubleTitle() {
        return isDoubleTitle;
    }

    public void setIsDoubleTitle(String isDoubleTitle) {
        this.isDoubleTitle = isDoubleTitle;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getShowControl() {
        return showControl;
    }

    public void setShowControl(String showControl) {
        this.showControl = showControl;
    }

    public String getCategoryControl() {
        return categoryControl;
    }

    public void setCategoryControl(String categoryControl) {
        this.categoryControl = categoryControl;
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

    public String getCategoryCid() {
        return categoryCid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public String getCategoryAdid() {
        return categoryAdid;
    }

    public void setCategoryAdid(String categoryAdid) {
        this.categoryAdid = categoryAdid;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public List<JingXuanBigImg> getBigImg() {
        return bigImg;
    }

    public void setBigImg(List<JingXuanBigImg> bigImg) {
        this.bigImg = bigImg;
    }

    public int getFragType() {
        return fragType;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    public JingXuanRightListData getJingXuanRightListData() {
        return jingXuanRightListData;
    }

    public void setJingXuanRightListData(JingXuanRightListData jingXuanRightListData) {
        this.jingXuanRightListData = jingXuanRightListData;
    }

    public List<GridListItemInfo> getInteractlive1() {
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

    public List<VodXuanJiVideoSetZeroInfo> getCaiNinXihuanNewResInfos() {
        return caiNinXihuanNewResInfos;
    }

    public void setCaiNinXihuanNewResInfos(List<VodXuanJiVideoSetZeroInfo> caiNinXihuanNewResInfos) {
        this.caiNinXihuanNewResInfos = caiNinXihuanNewResInfos;
    }
}

/*
 * Holds the data for a layout with a sliding gallery on the left and a keyword list on the right.
 * It also keeps category ids, a channel name and filter settings as strings. All values pass
 * through plain setters and getters with no checks or defaults.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 数据实体
 * 左边滑动相册，右边放关键词列表的实体
 * ***/
public class LeftGalleryRightKeyWordsList implements Serializable {
    private List<BigImgInfo> leftGalleryImageList;
    /**
     * keyTypeList and keywordList are two separate lists. Nothing here keeps their lengths equal
     * or pairs entry i of one with entry i of the other.
     */
    private List<String> keyTypeList;
    private List<String> keywordList;
    /**
     * The three category ids are held as text and never parsed here.
     */
    private String categoryAid;
    private String categoryCid;
    private String categoryId;
    private String channelName;
    /**
     * filterType and filterUrl are stored as given, null or empty included.
     */
    private String filterType;
    private String filterUrl;

    public String getCategoryAid() {
        return categoryAid;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getFilterUrl() {
        return filterUrl;
    }

    public List<String> getKeyTypeList() {
        return keyTypeList;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public List<BigImgInfo> getLeftGalleryImageList() {
        return leftGalleryImageList;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFilterUrl(String filterUrl) {
        this.filterUrl = filterUrl;
    }

    public void setKeyTypeList(List<String> keyTypeList) {
        this.keyTypeList = keyTypeList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setLeftGalleryImageList(List<BigImgInfo> leftGalleryImageList) {
        this.leftGalleryImageList = leftGalleryImageList;
    }
}

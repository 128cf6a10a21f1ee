/*
 * Wraps a single list of LiveCategoryListInfo entries for a normal live category list; the setter
 * keeps the caller's list itself, and the getter returns it, or null if it was never set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 普通列表直播分类实体
 */
@SuppressWarnings("serial")
public class HolderLiveCategoryListInfo implements Serializable {

    private List<LiveCategoryListInfo> liveCategoryListInfoList;

    public List<LiveCategoryListInfo> getLiveCategoryListInfoList() {
        return liveCategoryListInfoList;
    }

    public void setLiveCategoryListInfoList(List<LiveCategoryListInfo> liveCategoryListInfoList) {
        this.liveCategoryListInfoList = liveCategoryListInfoList;
    }
}

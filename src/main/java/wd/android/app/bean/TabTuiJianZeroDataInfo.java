/*
 * Wraps one list of CategoryListInfo, returned as the same object that was stored and null until
 * set.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * The sub tabs of a category-0 tab.
 */
public class TabTuiJianZeroDataInfo {
    private List<CategoryListInfo> categoryList;

    public List<CategoryListInfo> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListInfo> categoryList) {
        this.categoryList = categoryList;
    }
}

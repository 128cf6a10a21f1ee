/*
 * Nests TabTuiJianZeroDataInfo, so reaching the category list takes getData().getCategoryList()
 * with a null check at each step.
 */
package wd.android.app.bean;

/**
 * Answer of a category-0 tab: its sub tabs.
 */
public class TabTuiJianZeroInfo {
    private TabTuiJianZeroDataInfo data;

    public TabTuiJianZeroDataInfo getData() {
        return data;
    }

    public void setData(TabTuiJianZeroDataInfo data) {
        this.data = data;
    }
}

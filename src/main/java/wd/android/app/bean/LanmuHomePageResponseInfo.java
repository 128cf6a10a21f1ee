/*
 * Holds a column home-page response: a title, a filterUrl, a list of LanmuCategoryInfo and a list
 * of ItemListInfo, each with a plain getter and setter and each null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LanmuHomePageResponseInfo implements Serializable {

    private String title;
    private String filterUrl;
    /**
     * LanmuCategoryInfo declares no fields, so this list can convey only how many entries there
     * are and their order, not any values per entry.
     */
    private List<LanmuCategoryInfo> lanmuCategory;

    public List<LanmuCategoryInfo> getLanmuCategory() {
        return lanmuCategory;
    }

    public void setLanmuCategory(List<LanmuCategoryInfo> lanmuCategory) {
        this.lanmuCategory = lanmuCategory;
    }

    private List<ItemListInfo> itemList;

    public String getFilterUrl() {
        return filterUrl;
    }

    public void setFilterUrl(String filterUrl) {
        this.filterUrl = filterUrl;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemListInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }
}

/*
 * Serializable holder for a title, an image url and a list of ItemListInfo entries, with no logic.
 * Each setter stores the given reference as is, so later changes to a passed list show through
 * getItemList().
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class SportColumnDefault implements Serializable {
    private String imgUrl;
    private List<ItemListInfo> itemList;
    private String title;

    public SportColumnDefault() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ItemListInfo> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Groups a titled block of recommendation entries: a list of TuiJianSevenItemListInfo items and a
 * list of BigImgInfo2 images, each held by reference behind plain getters and setters.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class TuiJianSevenItemListInfos implements Serializable {

    /**
     * Both lists are stored and returned as the same reference, so a change made through
     * getItemList is seen by every holder of this object; each list is null until set.
     */
    List<TuiJianSevenItemListInfo> itemList;


    String title;
    List<BigImgInfo2> bigImg;

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public List<TuiJianSevenItemListInfo> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setItemList(List<TuiJianSevenItemListInfo> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        // Lists print through List.toString, which calls each element's own toString; only title
        // is quoted.
        return "TuiJianSevenItemListInfos{" +
                "itemList=" + itemList +
                ", title='" + title + '\'' +
                ", bigImg=" + bigImg +
                '}';
    }
}

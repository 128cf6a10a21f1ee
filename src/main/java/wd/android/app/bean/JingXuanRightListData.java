/*
 * Holds a title and two lists, itemList and bigImg, which share the element type
 * JingXuanRightListInfo but are kept as separate references.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class JingXuanRightListData implements Serializable {

    String title;
    List<JingXuanRightListInfo> itemList;
    List<JingXuanRightListInfo> bigImg;

    public List<JingXuanRightListInfo> getBigImg() {
        return bigImg;
    }

    public List<JingXuanRightListInfo> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setBigImg(List<JingXuanRightListInfo> bigImg) {
        this.bigImg = bigImg;
    }

    public void setItemList(List<JingXuanRightListInfo> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints each list through List.toString, and JingXuanRightListInfo overrides no toString, so
     * each element shows as class name and hash, e.g.
     * itemList=[wd.android.app.bean.JingXuanRightListInfo@1b6d3586].
     */
    @Override
    public String toString() {
        return "JingXuanRightListData{" +
                "title='" + title + '\'' +
                ", itemList=" + itemList +
                ", bigImg=" + bigImg +
                '}';
    }
}

/*
 * Holds a title and two lists of the same picture type, both stored and returned by reference, so
 * changes a caller makes to a list afterwards show through here.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A card's content: title, big pictures and items.
 */
@SuppressWarnings("serial")
public class CardViewGridLayoutInfo implements Serializable {
    private String title;
    /**
     * Declared as ArrayList rather than List, which guarantees a Serializable list type when this
     * object is serialized.
     */
    private ArrayList<BigImgInfo> bigImg;
    private ArrayList<BigImgInfo> itemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<BigImgInfo> getBigImg() {
        return bigImg;
    }

    public void setBigImg(ArrayList<BigImgInfo> bigImg) {
        this.bigImg = bigImg;
    }

    public ArrayList<BigImgInfo> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<BigImgInfo> itemList) {
        this.itemList = itemList;
    }
}

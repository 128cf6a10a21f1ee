/*
 * Carries the body of a template response: a list of BigImgInfo2 images and a list of VideoInfo
 * items. Both are stored and returned by reference and stay null until set.
 */
package wd.android.app.bean;

import java.util.List;

public class TuiJianTemplateDataInfo {

    private List<BigImgInfo2> bigImg;

    private List<VideoInfo> itemList;

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public List<VideoInfo> getItemList() {
        return itemList;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setItemList(List<VideoInfo> itemList) {
        this.itemList = itemList;
    }
}

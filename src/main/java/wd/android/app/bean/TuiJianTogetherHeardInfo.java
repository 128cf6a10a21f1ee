/*
 * Holds the shared header of a linked section: a list of BigImgInfo2 images and a list of
 * TabTuiJianRightInfo entries, each kept by reference and null until its setter runs.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联动的头部
 */
public class TuiJianTogetherHeardInfo implements Serializable {

    private List<BigImgInfo2> bigImg;

    /**
     * Independent of bigImg; the two lists may differ in length, and neither is checked against
     * the other.
     */
    private List<TabTuiJianRightInfo> padRightList;

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public List<TabTuiJianRightInfo> getPadRightList() {
        return padRightList;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setPadRightList(List<TabTuiJianRightInfo> padRightList) {
        this.padRightList = padRightList;
    }
}

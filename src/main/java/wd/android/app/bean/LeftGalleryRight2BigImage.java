/*
 * Holds the data for a layout with a sliding gallery on the left and two images on the right:
 * topBigImg, bottomBigImg and the gallery's BigImgInfo list, each null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据实体
 * 左边滑动相册，右边分别放两个图片的实体
 * **/
public class LeftGalleryRight2BigImage implements Serializable {
    private BigImgInfo topBigImg;
    private BigImgInfo bottomBigImg;
    /**
     * The list reference is stored and returned as is, so changes made through either side are
     * shared.
     */
    private List<BigImgInfo> leftGalleryImageList;

    public BigImgInfo getBottomBigImg() {
        return bottomBigImg;
    }

    public List<BigImgInfo> getLeftGalleryImageList() {
        return leftGalleryImageList;
    }

    public BigImgInfo getTopBigImg() {
        return topBigImg;
    }

    public void setBottomBigImg(BigImgInfo bottomBigImg) {
        this.bottomBigImg = bottomBigImg;
    }

    public void setLeftGalleryImageList(List<BigImgInfo> leftGalleryImageList) {
        this.leftGalleryImageList = leftGalleryImageList;
    }

    public void setTopBigImg(BigImgInfo topBigImg) {
        this.topBigImg = topBigImg;
    }


}

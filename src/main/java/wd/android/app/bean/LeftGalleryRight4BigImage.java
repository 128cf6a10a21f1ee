/*
 * Holds the data for a layout with a sliding gallery on the left and four images on the right,
 * kept as two top and two bottom BigImgInfo fields plus the gallery list.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 数据实体
 * 左边滑动相册，右边分别放4个图片的实体
 * **/
public class LeftGalleryRight4BigImage implements Serializable {
    /**
     * The four right-side images are separate fields rather than a list, so each slot is set and
     * read on its own, and any of them may stay null.
     */
    private BigImgInfo topBigImg1;
    private BigImgInfo topBigImg2;
    private BigImgInfo bottomBigImg1;
    private BigImgInfo bottomBigImg2;
    private List<BigImgInfo> leftGalleryImageList;

    public BigImgInfo getBottomBigImg1() {
        return bottomBigImg1;
    }

    public BigImgInfo getBottomBigImg2() {
        return bottomBigImg2;
    }

    public List<BigImgInfo> getLeftGalleryImageList() {
        return leftGalleryImageList;
    }

    public BigImgInfo getTopBigImg1() {
        return topBigImg1;
    }

    public BigImgInfo getTopBigImg2() {
        return topBigImg2;
    }

    public void setBottomBigImg1(BigImgInfo bottomBigImg1) {
        this.bottomBigImg1 = bottomBigImg1;
    }

    public void setBottomBigImg2(BigImgInfo bottomBigImg2) {
        this.bottomBigImg2 = bottomBigImg2;
    }

    public void setLeftGalleryImageList(List<BigImgInfo> leftGalleryImageList) {
        this.leftGalleryImageList = leftGalleryImageList;
    }

    public void setTopBigImg1(BigImgInfo topBigImg1) {
        this.topBigImg1 = topBigImg1;
    }

    public void setTopBigImg2(BigImgInfo topBigImg2) {
        this.topBigImg2 = topBigImg2;
    }
}

/*
 * Pairs a gallery list with a list of right-side BigImgInfo entries and, unlike the other gallery
 * holders, does not implement Serializable.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * 左边相册滑动，右边两张卡片ImageView实体
 * **/
public class LeftGalleryRight2ImageCardViewInfo {
    private List<BigImgInfo> galleryInfos;
    /**
     * A list rather than fixed fields, so the number of right-side images is whatever the setter
     * receives.
     */
    private List<BigImgInfo> rightBigImgInfos;

    public List<BigImgInfo> getGalleryInfos() {
        return galleryInfos;
    }

    public List<BigImgInfo> getRightBigImgInfos() {
        return rightBigImgInfos;
    }

    public void setGalleryInfos(List<BigImgInfo> galleryInfos) {
        this.galleryInfos = galleryInfos;
    }

    public void setRightBigImgInfos(List<BigImgInfo> rightBigImgInfos) {
        this.rightBigImgInfos = rightBigImgInfos;
    }
}

/*
 * Bundles two lists for the gallery's two sides, one of JingXuanBigImg and one of
 * JingXuanRightListInfo, each stored and returned by reference, so changes a caller makes to a
 * returned list show up in this object.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图集左右两则实体
 */
@SuppressWarnings("serial")
public class HolderGalleryInfo implements Serializable {

    private List<JingXuanBigImg> bigImg;
    private List<JingXuanRightListInfo> PadRightImg;

    public List<JingXuanBigImg> getBigImg() {
        return bigImg;
    }

    public List<JingXuanRightListInfo> getPadRightImg() {
        return PadRightImg;
    }

    public void setBigImg(List<JingXuanBigImg> bigImg) {
        this.bigImg = bigImg;
    }

    public void setPadRightImg(List<JingXuanRightListInfo> padRightImg) {
        this.PadRightImg = padRightImg;
    }
}

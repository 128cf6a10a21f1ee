/*
 * Keeps the picture link list by reference; it is null until set, and the list passed in must
 * itself be Serializable for this object to serialize.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures an image viewer shows.
 */
@SuppressWarnings("serial")
public class ImageViewInfo implements Serializable {
    private List<String> imgUrlList;

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}

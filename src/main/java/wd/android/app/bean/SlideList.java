/*
 * Wraps one gallerylist of BigImgInfo; the getter returns the stored list itself, so it is null
 * until set and edits through it change this object.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One slide group of a category page.
 */
@SuppressWarnings("serial")
public class SlideList implements Serializable {
    private List<BigImgInfo> gallerylist;

    public List<BigImgInfo> getGallerylist() {
        return gallerylist;
    }

    public void setGallerylist(List<BigImgInfo> gallerylist) {
        this.gallerylist = gallerylist;
    }
}

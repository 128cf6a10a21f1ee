/*
 * Keeps the slide list by reference; it is null until set, since the field has no initial value.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * A category's second page: its slides.
 */
public class ClassifyCategoryErjiInfo {
    private List<SlideList> slideList;

    public List<SlideList> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideList> slideList) {
        this.slideList = slideList;
    }
}

/*
 * Wraps a single page object in a data field that stays null until set.
 */
package wd.android.app.bean;

/**
 * Answer of a category's second page.
 */
public class ClassifyCategoryErjiData {
    private ClassifyCategoryErjiInfo data;

    public ClassifyCategoryErjiInfo getData() {
        return data;
    }

    public void setData(ClassifyCategoryErjiInfo data) {
        this.data = data;
    }
}

/*
 * Wraps a titled list of TuiJianSpecialDetailInfo entries for a special-topic section, held by
 * reference behind plain accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TuiJianSpecialInfo  implements Serializable {
    /**
     * Typed as ArrayList rather than List, so setCategoryList accepts only an ArrayList and
     * getCategoryList hands back that same stored instance; it is null until set.
     */
    private ArrayList<TuiJianSpecialDetailInfo> categoryList;

    private String title;

    public ArrayList<TuiJianSpecialDetailInfo> getCategoryList() {
        return categoryList;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryList(ArrayList<TuiJianSpecialDetailInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TuiJianSpecialInfo{" +
                "title='" + title + '\'' +
                ", categoryList=" + categoryList +
                '}';
    }
}

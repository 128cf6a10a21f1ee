/*
 * Groups a normal live list with its category list and a control string; both lists are kept by
 * reference, and every field stays null until its setter runs.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 普通直播列表实体
 */
@SuppressWarnings("serial")
public class HolderNormalLiveListInfo implements Serializable {

    private String LiveListControl;
    private List<NormalLiveListInfo> normalLiveList;
    private List<LiveCategoryListInfo> LiveCategoryList;

    public List<LiveCategoryListInfo> getLiveCategoryList() {
        return LiveCategoryList;
    }

    public String getLiveListControl() {
        return LiveListControl;
    }

    public List<NormalLiveListInfo> getNormalLiveList() {
        return normalLiveList;
    }

    /**
     * The field name starts with a capital letter and differs from the parameter only in case, so
     * the assignment without this still reaches the field.
     */
    public void setLiveCategoryList(List<LiveCategoryListInfo> liveCategoryList) {
        LiveCategoryList = liveCategoryList;
    }

    public void setLiveListControl(String liveListControl) {
        LiveListControl = liveListControl;
    }

    public void setNormalLiveList(List<NormalLiveListInfo> normalLiveList) {
        this.normalLiveList = normalLiveList;
    }
}

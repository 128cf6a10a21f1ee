/*
 * Wraps a grid video list: the list of GridListItemInfo entries plus a control string stored
 * beside it. The list is kept by reference, not copied, and both fields stay null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宫格视频列表实体
 */
@SuppressWarnings("serial")
public class HolderGridListInfo implements Serializable {

    private String gridListControl;
    private List<GridListItemInfo> gridList;

    public List<GridListItemInfo> getGridList() {
        return gridList;
    }

    public String getGridListControl() {
        return gridListControl;
    }

    public void setGridList(List<GridListItemInfo> gridList) {
        this.gridList = gridList;
    }

    public void setGridListControl(String gridListControl) {
        this.gridListControl = gridListControl;
    }
}

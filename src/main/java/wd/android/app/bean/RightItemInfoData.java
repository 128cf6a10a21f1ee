/*
 * Wraps one list of ItemListInfo, which is null until set and is returned without copying.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Answer of a right-hand list URL.
 */
public class RightItemInfoData {
    private List<ItemListInfo> data;

    public List<ItemListInfo> getData() {
        return data;
    }

    public void setData(List<ItemListInfo> data) {
        this.data = data;
    }
}

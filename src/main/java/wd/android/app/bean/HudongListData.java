/*
 * Holds the event list by reference; it is null until set and comes back unchanged from getData().
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Answer of the interactive new-list URL.
 */
public class HudongListData {
    private List<HudongListDataInfo> data;

    public List<HudongListDataInfo> getData() {
        return data;
    }

    public void setData(List<HudongListDataInfo> data) {
        this.data = data;
    }
}

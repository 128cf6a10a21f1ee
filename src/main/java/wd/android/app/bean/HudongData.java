/*
 * Holds the block list by reference; it is null until set and is returned as it was stored.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Answer of a CMS list of the interactive page.
 */
public class HudongData {
    private List<HudongDataInfo> data;

    public List<HudongDataInfo> getData() {
        return data;
    }

    public void setData(List<HudongDataInfo> data) {
        this.data = data;
    }
}

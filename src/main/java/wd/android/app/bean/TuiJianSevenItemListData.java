/*
 * Wraps a module list reply in a single data object, which stays null until it is set.
 */
package wd.android.app.bean;

/**
 * Answer of a module's list URL.
 */
public class TuiJianSevenItemListData {
    private TuiJianSevenItemListInfos data;

    public TuiJianSevenItemListInfos getData() {
        return data;
    }

    public void setData(TuiJianSevenItemListInfos data) {
        this.data = data;
    }
}

/*
 * Wraps one page object in a data field that stays null until set.
 */
package wd.android.app.bean;

/**
 * Answer of the interactive list: one page of events.
 */
public class HudongListBean {
    private HudongListBeanData data;

    public HudongListBeanData getData() {
        return data;
    }

    public void setData(HudongListBeanData data) {
        this.data = data;
    }
}

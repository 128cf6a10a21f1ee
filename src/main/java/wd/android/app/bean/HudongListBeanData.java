/*
 * Holds total as a separate int rather than the size of list, so it can exceed the entries held
 * here; it defaults to 0, and time stays text.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * One page of interactive events, their total count and the server time.
 */
public class HudongListBeanData {
    private int total;
    private String time;
    private List<TranslateListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<TranslateListBean> getList() {
        return list;
    }

    public void setList(List<TranslateListBean> list) {
        this.list = list;
    }
}

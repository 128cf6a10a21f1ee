/*
 * Describes one filter tab: its title, order, type, filter type and the sub-tabs listed under it.
 * All of them are set and read through plain accessors with no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选tab栏对应的类
 */
public class FilterTabListData implements Serializable {
    /** 标题 */
    private String title;
    /** 排序 */
    private String order;
    /** 类型 */
    private String type;
    /** 筛选类型 */
    private String stype;
    /** 筛选的子类型 */
    private List<TabChannels> tabList;

    /**
     * order is a String, so comparing it as text puts "10" before "9" unless the caller parses it
     * first.
     */
    public String getOrder() {
        return order;
    }

    public String getStype() {
        return stype;
    }

    public List<TabChannels> getTabList() {
        return tabList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    /**
     * Keeps the given list reference itself.
     */
    public void setTabList(List<TabChannels> tabList) {
        this.tabList = tabList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

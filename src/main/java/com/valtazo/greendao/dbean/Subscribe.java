/*
 * Mutable data holder for fifteen constructor-set properties plus a checked flag, each with a
 * getter and setter. Identifiers, names and URLs are Strings; epg_subscribe_date, item_begin and
 * item_end are primitive longs; status is an int; and id is a boxed Long that may be null.
 */
package com.valtazo.greendao.dbean;

public class Subscribe {

    /**
     * Arguments are assigned by position. Three longs and many Strings sit side by side, so a
     * swapped pair compiles without error. checked is not among them and starts false.
     */
    public Subscribe(Long id, String user_id, String epg_subscribe_id, long epg_subscribe_date, String epg_channel_id, String epg_channel_name, long item_begin, long item_end, String item_title, String source, String product, String object_url, int status, String msg, String live_url) {
        this.id = id;
        this.user_id = user_id;
        this.epg_subscribe_id = epg_subscribe_id;
        this.epg_subscribe_date = epg_subscribe_date;
        this.epg_channel_id = epg_channel_id;
        this.epg_channel_name = epg_channel_name;
        this.item_begin = item_begin;
        this.item_end = item_end;
        this.item_title = item_title;
        this.source = source;
        this.product = product;
        this.object_url = object_url;
        this.status = status;
        this.msg = msg;
        this.live_url = live_url;
    }

    /**
     * Every field keeps its Java default: id and the Strings null, the longs and status 0, checked
     * false.
     */
    public Subscribe() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUser_id() {
        return this.user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getEpg_subscribe_id() {
        return this.epg_subscribe_id;
    }
    public void setEpg_subscribe_id(String epg_subscribe_id) {
        this.epg_subscribe_id = epg_subscribe_id;
    }
    /**
     * The date is held as a raw long, not a Date object; this class attaches no unit to it.
     */
    public long getEpg_subscribe_date() {
        return this.epg_subscribe_date;
    }
    public void setEpg_subscribe_date(long epg_subscribe_date) {
        this.epg_subscribe_date = epg_subscribe_date;
    }
    public String getEpg_channel_id() {
        return this.epg_channel_id;
    }
    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }
    public String getEpg_channel_name() {
        return this.epg_channel_name;
    }
    public void setEpg_channel_name(String epg_channel_name) {
        this.epg_channel_name = epg_channel_name;
    }
    /**
     * item_begin and item_end are stored independently, and nothing here checks that begin comes
     * before end.
     */
    public long getItem_begin() {
        return this.item_begin;
    }
    public void setItem_begin(long item_begin) {
        this.item_begin = item_begin;
    }
    public long getItem_end() {
        return this.item_end;
    }
    public void setItem_end(long item_end) {
        this.item_end = item_end;
    }
    public String getItem_title() {
        return this.item_title;
    }
    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }
    public String getSource() {
        return this.source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getProduct() {
        return this.product;
    }
    public void setProduct(String product) {
        this.product = product;
    }
    public String getObject_url() {
        return this.object_url;
    }
    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * checked is the only property outside the constructor, so setChecked is the only way to
     * change it.
     */
    public boolean isChecked() {
        return this.checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public String getMsg() {
        return this.msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLive_url() {
        return this.live_url;
    }
    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }


    /**
     * The fields are declared after the methods; in Java this ordering has no effect on behavior.
     */
    private Long id;
    private String user_id;
    private String epg_subscribe_id;
    private long epg_subscribe_date;
    private String epg_channel_id;
    private String epg_channel_name;
    private long item_begin;
    private long item_end;
    private String item_title;
    private String source;
    private String product;
    private String object_url;
    private int status;
    private boolean checked;
    private String msg;

    /**
     * live_url is the constructor's last parameter, after msg.
     */
    private String live_url;
}

/*
 * Holds one subscription record as raw strings and converts it to a Subscribe through
 * getSubscribe(). The conversion copies the string fields across and renames id to
 * epg_subscribe_id. It passes the epg_channe_ values to the Subscribe setters spelled
 * epg_channel_, and parses item_begin and item_end into longs. SubscribeRequestInfo holds a list
 * of these records.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.Subscribe;

public class SubscribeSyncBean {

    /**
     * epg_channe_id : 4
     * epg_channe_name : 央视频道--频道4
     * epg_subscribe_date : 2016-12-07 13:34:15
     * id : 23129853
     * item_begin : 1481094840
     * item_end : 1481095500
     * item_title : 午间天地
     * object_url : 4
     * product : null
     */

    private String epg_channe_id;
    private String epg_channe_name;
    /**
     * epg_subscribe_date is stored and printed but is not copied into the Subscribe built by
     * getSubscribe().
     */
    private String epg_subscribe_date;
    private String id;
    /**
     * item_begin and item_end must hold decimal integer text before getSubscribe() runs, because
     * they are parsed with Long.parseLong there.
     */
    private String item_begin;
    private String item_end;
    private String item_title;
    /**
     * live_url, source and user_id are not among the keys listed above, yet they are carried into
     * the Subscribe like the other fields.
     */
    private String live_url;
    private String object_url;
    private String product;
    private String source;
    private String user_id;

    public SubscribeSyncBean() {
    }

    public String getEpg_channe_id() {
        return epg_channe_id;
    }

    public String getEpg_channe_name() {
        return epg_channe_name;
    }

    public String getEpg_subscribe_date() {
        return epg_subscribe_date;
    }

    public String getId() {
        return id;
    }

    public String getItem_begin() {
        return item_begin;
    }

    public String getItem_end() {
        return item_end;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getObject_url() {
        return object_url;
    }

    public String getProduct() {
        return product;
    }

    public String getSource() {
        return source;
    }

    /**
     * 转换为Subscribe
     */
    public Subscribe getSubscribe() {
        // Builds a new Subscribe on each call, so edits to the result do not touch this bean, and
        // later setter calls do not reach results already returned.
        Subscribe subscribe = new Subscribe();
        subscribe.setEpg_channel_id(epg_channe_id);
        subscribe.setEpg_channel_name(epg_channe_name);
        subscribe.setEpg_subscribe_id(id);
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, e.g.
        // "120" becomes 120L but "12a" throws; the exception leaves the method and no Subscribe is
        // returned.
        subscribe.setItem_begin(Long.parseLong(item_begin));
        subscribe.setItem_end(Long.parseLong(item_end));
        subscribe.setItem_title(item_title);
        subscribe.setLive_url(live_url);
        subscribe.setObject_url(object_url);
        // product is passed through as a string; the sample above shows it may arrive as null,
        // which is copied unchanged.
        subscribe.setProduct(product);
        subscribe.setSource(source);
        subscribe.setUser_id(user_id);
        return subscribe;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setEpg_channe_id(String epg_channe_id) {
        this.epg_channe_id = epg_channe_id;
    }

    public void setEpg_channe_name(String epg_channe_name) {
        this.epg_channe_name = epg_channe_name;
    }

    public void setEpg_subscribe_date(String epg_subscribe_date) {
        this.epg_subscribe_date = epg_subscribe_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_begin(String item_begin) {
        this.item_begin = item_begin;
    }

    public void setItem_end(String item_end) {
        this.item_end = item_end;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Prints every field, including live_url, source and user_id, with each null shown as the text
     * null.
     */
    @Override
    public String toString() {
        return "SubscribeSyncBean{" +
                "epg_channe_id='" + epg_channe_id + '\'' +
                ", epg_channe_name='" + epg_channe_name + '\'' +
                ", epg_subscribe_date='" + epg_subscribe_date + '\'' +
                ", id='" + id + '\'' +
                ", item_begin='" + item_begin + '\'' +
                ", item_end='" + item_end + '\'' +
                ", item_title='" + item_title + '\'' +
                ", live_url='" + live_url + '\'' +
                ", object_url='" + object_url + '\'' +
                ", product='" + product + '\'' +
                ", source='" + source + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }

}

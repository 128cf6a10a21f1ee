/*
 * Holds one favourite item with a numeric type and date, its identifiers, title, logo and URL,
 * plus a selection flag. The class is Serializable, so a whole instance, including the flag, can
 * be written out by Java serialization. It has no conversion to or from Collect or CollectCloud,
 * and its values come only through the setters. toString lists every field, including the
 * selection flag.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class CollectInfo implements Serializable {

    private String collect_id;

    private String user_id;

    private String object_id;

    private String object_title;

    private String object_logo;

    private String object_url;

    private String video_pid;

    /**
     * An int here, while CollectCloud keeps collect_type as a String, so moving values between the
     * two classes needs a parse or a format step.
     */
    private int collect_type;
    /**收藏时间戳*/
    private int collect_date;

    private String source;

    private  String product;
    /**
     * Starts false for each new instance. The field is not transient, so a serialized copy keeps
     * its current value.
     */
    private boolean isSelected = false;

    public int getCollect_date() {
        return collect_date;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getObject_logo() {
        return object_logo;
    }

    public String getObject_title() {
        return object_title;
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

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_pid() {
        return video_pid;
    }

    /**
     * The accessor pair isSelected and setSelected drops the field's "is" prefix, which matters to
     * any tool that finds properties by accessor name.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCollect_date(int collect_date) {
        this.collect_date = collect_date;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setObject_logo(String object_logo) {
        this.object_logo = object_logo;
    }

    public void setObject_title(String object_title) {
        this.object_title = object_title;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_pid(String video_pid) {
        this.video_pid = video_pid;
    }

    @Override
    public String toString() {
        return "CollectInfo{" +
                "collect_id='" + collect_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", object_id='" + object_id + '\'' +
                ", object_title='" + object_title + '\'' +
                ", object_logo='" + object_logo + '\'' +
                ", object_url='" + object_url + '\'' +
                ", video_pid='" + video_pid + '\'' +
                ", collect_type=" + collect_type +
                ", collect_date=" + collect_date +
                ", source='" + source + '\'' +
                ", product='" + product + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}

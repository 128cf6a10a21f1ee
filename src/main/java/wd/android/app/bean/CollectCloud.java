/*
 * Holds one favourite record in string form and turns it into a Collect entity. Values come in
 * through the setters, and getCollect builds a new Collect from them on each call, so later
 * changes to this object do not reach a Collect that was already built. Every field here is a
 * String, including collect_type and collect_date, unlike CollectInfo, where those two are ints.
 * toString prints all thirteen fields, and it is the only place besides its own accessors where
 * collect_date is used.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.Collect;

public class CollectCloud {
    /**
     * Passed to the Collect as it is; nothing here parses or checks the type value.
     */
    private String collect_type;

    /**
     * getCollect does not copy this field, so a Collect built from this object gets no date from
     * it.
     */
    private String collect_date;
    private String field;
    /**
     * Becomes the Collect's collect_id, because the two types name this value differently.
     */
    private String id;
    private String object_id;
    private String object_logo;
    private String object_title;
    private String object_type;
    private String object_url;
    private String product;
    /**
     * Becomes the Collect's source, so a search for source_type will not find where the value ends
     * up in the entity.
     */
    private String source_type;
    private String user_id;
    private String video_pid;

    /**
     * Copies twelve of the thirteen fields into a new Collect through its setters, passing null
     * values to them unchanged. Example: an object with id "7" and source_type "web" gives a
     * Collect whose collect_id is "7" and whose source is "web", with no collect_date taken from
     * here.
     */
    public Collect getCollect(){
        Collect cloud = new Collect();
        cloud.setCollect_type(collect_type);
        cloud.setCollect_id(id);
        cloud.setField(field);
        cloud.setObject_id(object_id);
        cloud.setObject_logo(object_logo);
        cloud.setObject_title(object_title);
        cloud.setObject_type(object_type);
        cloud.setObject_url(object_url);
        cloud.setProduct(product);
        cloud.setSource(source_type);
        cloud.setUser_id(user_id);
        cloud.setVideo_pid(video_pid);
        return cloud;
    }

    public String getCollect_date() {
        return collect_date;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getField() {
        return field;
    }

    public String getId() {
        return id;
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

    public String getObject_type() {
        return object_type;
    }

    public String getObject_url() {
        return object_url;
    }

    public String getProduct() {
        return product;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_pid() {
        return video_pid;
    }

    public void setCollect_date(String collect_date) {
        this.collect_date = collect_date;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_pid(String video_pid) {
        this.video_pid = video_pid;
    }

    @Override
    public String toString() {
        return "CollectCloud{" +
                "collect_date='" + collect_date + '\'' +
                ", collect_type='" + collect_type + '\'' +
                ", field='" + field + '\'' +
                ", id='" + id + '\'' +
                ", object_id='" + object_id + '\'' +
                ", object_logo='" + object_logo + '\'' +
                ", object_title='" + object_title + '\'' +
                ", object_type='" + object_type + '\'' +
                ", object_url='" + object_url + '\'' +
                ", product='" + product + '\'' +
                ", source_type='" + source_type + '\'' +
                ", user_id='" + user_id + '\'' +
                ", video_pid='" + video_pid + '\'' +
                '}';
    }
}

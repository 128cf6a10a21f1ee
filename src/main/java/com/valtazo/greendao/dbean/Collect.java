/*
 * Holds one collected item: a nullable Long id, the owning user, the object's id, title, logo, URL
 * and type, and status fields. Accessors use underscore names such as getCollect_date and
 * setObject_url over camelCase fields, so any code that finds properties by accessor name sees the
 * underscore form. The selected flag is not part of the full constructor and is only changed
 * through setSelected. Nothing in this class validates or converts values.
 */
package com.valtazo.greendao.dbean;

public class Collect {
    /**
     * A null id means the object has no id assigned yet.
     */
    private Long id;
    private String userId;
    private String collectId;
    private String objectId;
    private String vType;
    private String objectTitle;
    private String objectLogo;
    private String objectUrl;
    private String videoPid;
    /**
     * Primitive, so it defaults to 0 with the no-arg constructor and can never be null.
     */
    private long collectDate;
    private String collectType;

    private String source;
    private String product;
    private String objectType;
    private String field;
    private String callback;
    /**
     * Defaults to 0 unless set by the full constructor or setStatus.
     */
    private int status;
    private String msg;

    /**
     * Outside the full constructor, so every new instance starts with false.
     */
    private boolean selected;

    /**
     * Takes 18 values in a fixed positional order, from id to msg, which callers must match
     * exactly. Because collectDate and status are primitives, passing a null wrapper for them
     * throws during unboxing.
     */
    public Collect(Long id, String userId, String collectId, String objectId,
                   String vType, String objectTitle, String objectLogo,
                   String objectUrl, String videoPid, long collectDate,
                   String collectType, String source, String product,
                   String objectType, String field, String callback, int status,
                   String msg) {
        this.id = id;
        this.userId = userId;
        this.collectId = collectId;
        this.objectId = objectId;
        this.vType = vType;
        this.objectTitle = objectTitle;
        this.objectLogo = objectLogo;
        this.objectUrl = objectUrl;
        this.videoPid = videoPid;
        this.collectDate = collectDate;
        this.collectType = collectType;
        this.source = source;
        this.product = product;
        this.objectType = objectType;
        this.field = field;
        this.callback = callback;
        this.status = status;
        this.msg = msg;
    }

    /**
     * Leaves every reference null, collectDate and status at 0, and selected false.
     */
    public Collect() {
    }

    public String getCallback() {
        return callback;
    }

    /**
     * Returns collectDate unchanged; only the accessor name uses the underscore form.
     */
    public long getCollect_date() {
        return collectDate;
    }

    public String getCollect_id() {
        return collectId;
    }

    public String getCollect_type() {
        return collectType;
    }

    public String getField() {
        return field;
    }

    public Long getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getObject_id() {
        return objectId;
    }

    public String getObject_logo() {
        return objectLogo;
    }

    public String getObject_title() {
        return objectTitle;
    }

    public String getObject_type() {
        return objectType;
    }

    public String getObject_url() {
        return objectUrl;
    }

    public String getProduct() {
        return product;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return userId;
    }

    /**
     * The capital V in the accessor name pairs with the field vType, so both getVType and setVType
     * use that spelling.
     */
    public String getVType() {
        return vType;
    }

    public String getVideo_pid() {
        return videoPid;
    }

    /**
     * Boolean getter named with the is prefix, unlike the other accessors.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCollect_date(long collectDate) {
        this.collectDate = collectDate;
    }

    public void setCollect_id(String collectId) {
        this.collectId = collectId;
    }

    public void setCollect_type(String collectType) {
        this.collectType = collectType;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObject_id(String objectId) {
        this.objectId = objectId;
    }

    public void setObject_logo(String objectLogo) {
        this.objectLogo = objectLogo;
    }

    public void setObject_title(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public void setObject_type(String objectType) {
        this.objectType = objectType;
    }

    public void setObject_url(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public void setVType(String vType) {
        this.vType = vType;
    }

    public void setVideo_pid(String videoPid) {
        this.videoPid = videoPid;
    }
}

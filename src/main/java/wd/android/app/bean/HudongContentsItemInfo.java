/*
 * Stores six Strings, an id, title, picture link, type, type name and app address, with plain
 * accessors that neither check nor convert. type and typeName are independent fields, and nothing
 * here keeps them consistent. It is Serializable with no declared serialVersionUID, so the version
 * id is computed from the class shape and changes with any field change.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One entry of a CMS block.
 */
@SuppressWarnings("serial")
public class HudongContentsItemInfo implements Serializable {
    private String id;
    private String title;
    private String imgurl;
    private String type;
    private String typeName;
    private String appaddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAppaddress() {
        return appaddress;
    }

    public void setAppaddress(String appaddress) {
        this.appaddress = appaddress;
    }
}

/*
 * Holds one list item as nine String properties, such as title, image URL, link and corner label
 * settings, each with one getter and one setter and no other logic. No toString is declared, so
 * printing an instance shows only Object's default class name and hash.
 */
package wd.android.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HudongDataBodyListItemInfo implements Serializable {
    /**
     * The colour is kept as text; converting it and handling a bad value is up to the caller.
     */
    private String cornerbgcolor;
    /**
     * A string, not a boolean; a check for the selected state has to compare its text with equals
     * after ruling out null.
     */
    private String select;
    private String type;
    private String imgurl;
    private String title;
    private String link;
    private String column;
    private String cornername;
    private String appid;

    public String getAppid() {
        return appid;
    }

    public String getColumn() {
        return column;
    }

    public String getCornerbgcolor() {
        return cornerbgcolor;
    }

    public String getCornername() {
        return cornername;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLink() {
        return link;
    }

    public String getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCornerbgcolor(String cornerbgcolor) {
        this.cornerbgcolor = cornerbgcolor;
    }

    public void setCornername(String cornername) {
        this.cornername = cornername;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}

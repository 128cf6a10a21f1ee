/*
 * Carries four strings for one video set (vsid, imgUrl, name, fl) through plain getters and
 * setters with no checks. Unlike most beans in this package, it does not implement Serializable.
 */
package wd.android.app.bean;

public class VideoSetBriefInfo {

    private String vsid;
    private String imgUrl;
    private String name;
    private String fl;

    public String getVsid() {
        return vsid;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }
}

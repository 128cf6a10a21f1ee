/*
 * Holds one episode as six string fields and a boolean flag, all with plain getters and setters
 * and no checks, so the strings stay null until they are set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One episode of a video set (t title, img picture, em kind, url page); check marks the one playing.
 */
@SuppressWarnings("serial")
public class VodXuanJiVideoListInfo implements Serializable {
    private String vid;
    private String t;
    private String img;
    private String url;
    private String em;
    private String vsid;
    /**
     * check starts false, and setCheck changes only this episode, so keeping exactly one episode
     * marked as playing is left to the code that holds the list.
     */
    private boolean check;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getVsid() {
        return vsid;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Keeps the viewer count vc as a string, so callers must parse it before any arithmetic or
 * comparison.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * How many watch an interactive live (vc).
 */
@SuppressWarnings("serial")
public class VideoHuDongPeopleInfo implements Serializable {
    private String vc;

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }
}

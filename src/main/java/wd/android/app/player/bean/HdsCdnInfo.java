/*
 * Serializable holder of a live HDS stream's CDN code string, returned unchanged by its getter and
 * null until set.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * The CDN a live HDS stream comes from.
 */
@SuppressWarnings("serial")
public class HdsCdnInfo implements Serializable {
    private String cdn_code;

    public String getCdn_code() {
        return cdn_code;
    }

    public void setCdn_code(String cdn_code) {
        this.cdn_code = cdn_code;
    }
}

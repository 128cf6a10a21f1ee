/*
 * Serializable holder of a vod HLS stream's CDN, with cdn_vip and cdn_code strings behind plain
 * getters and setters; both stay null until set.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * The CDN a vod HLS stream comes from: host (cdn_vip) and code.
 */
@SuppressWarnings("serial")
public class VodHlsCdnInfo implements Serializable {
    private String cdn_vip;
    private String cdn_code;

    public String getCdn_vip() {
        return cdn_vip;
    }

    public void setCdn_vip(String cdn_vip) {
        this.cdn_vip = cdn_vip;
    }

    public String getCdn_code() {
        return cdn_code;
    }

    public void setCdn_code(String cdn_code) {
        this.cdn_code = cdn_code;
    }
}

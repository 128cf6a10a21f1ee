/*
 * Serializable holder of six FLV address strings, each with a plain getter and setter. Nothing is
 * checked or derived, and every field stays null until its setter runs. There is no equals or
 * hashCode, so two instances with the same addresses remain distinct objects.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * The FLV addresses of a live channel (flv4 interactive back, flv5 server time).
 */
@SuppressWarnings("serial")
public class FlvUrl implements Serializable {
    private String flv1;
    private String flv2;
    private String flv3;
    private String flv4;
    private String flv5;
    private String flv6;

    public String getFlv1() {
        return flv1;
    }

    public void setFlv1(String flv1) {
        this.flv1 = flv1;
    }

    public String getFlv2() {
        return flv2;
    }

    public void setFlv2(String flv2) {
        this.flv2 = flv2;
    }

    public String getFlv3() {
        return flv3;
    }

    public void setFlv3(String flv3) {
        this.flv3 = flv3;
    }

    public String getFlv4() {
        return flv4;
    }

    public void setFlv4(String flv4) {
        this.flv4 = flv4;
    }

    public String getFlv5() {
        return flv5;
    }

    public void setFlv5(String flv5) {
        this.flv5 = flv5;
    }

    public String getFlv6() {
        return flv6;
    }

    public void setFlv6(String flv6) {
        this.flv6 = flv6;
    }
}

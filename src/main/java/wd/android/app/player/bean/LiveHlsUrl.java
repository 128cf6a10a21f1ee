/*
 * Serializable holder of six HLS address strings, each with a plain getter and setter. Nothing is
 * checked or derived, and every field stays null until its setter runs. There is no equals or
 * hashCode, so two instances with the same addresses remain distinct objects.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * The HLS addresses of a live channel (hls4 time-shift, hls5 audio, hls6 encrypted).
 */
@SuppressWarnings("serial")
public class LiveHlsUrl implements Serializable {
    private String hls1;
    private String hls2;
    private String hls3;
    private String hls4;
    private String hls5;
    private String hls6;

    public String getHls1() {
        return hls1;
    }

    public void setHls1(String hls1) {
        this.hls1 = hls1;
    }

    public String getHls2() {
        return hls2;
    }

    public void setHls2(String hls2) {
        this.hls2 = hls2;
    }

    public String getHls3() {
        return hls3;
    }

    public void setHls3(String hls3) {
        this.hls3 = hls3;
    }

    public String getHls4() {
        return hls4;
    }

    public void setHls4(String hls4) {
        this.hls4 = hls4;
    }

    public String getHls5() {
        return hls5;
    }

    public void setHls5(String hls5) {
        this.hls5 = hls5;
    }

    public String getHls6() {
        return hls6;
    }

    public void setHls6(String hls6) {
        this.hls6 = hls6;
    }
}

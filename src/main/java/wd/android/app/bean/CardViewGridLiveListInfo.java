/*
 * Stores nine String fields with plain accessors and no parsing, so every time or number in it
 * stays text. It is Serializable with no declared serialVersionUID, so changing its fields changes
 * the computed one and breaks reading older serialized copies.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A live channel in a grid with its current programme (t title, s/e start/end, d now, ints/inte start/end epoch).
 */
@SuppressWarnings("serial")
public class CardViewGridLiveListInfo implements Serializable {
    private String t;
    private String s;
    private String e;
    private String d;
    private String c;
    private String n;
    /**
     * ints and inte are text; compared as strings, "999" sorts after "1000", so ordering them
     * numerically needs Long.parseLong first, which throws on null or non-digit input.
     */
    private String ints;
    private String inte;
    private String currentImgUrl;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getInts() {
        return ints;
    }

    public void setInts(String ints) {
        this.ints = ints;
    }

    public String getInte() {
        return inte;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public String getCurrentImgUrl() {
        return currentImgUrl;
    }

    public void setCurrentImgUrl(String currentImgUrl) {
        this.currentImgUrl = currentImgUrl;
    }
}

/*
 * Holds one LiveGridListInfo entry as eight strings named t, s, d, c, n, e, ints and inte. Each
 * has a plain getter and setter, and a toString prints all eight.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveGridListInfo implements Serializable {
    /**
     * Declared in the order t, s, d, c, n, e, ints, inte, and toString follows this order, not the
     * alphabetical order of the accessors.
     */
    private String t;
    private String s;
    private String d;
    private String c;
    private String n;
    private String e;
    private String ints;
    private String inte;

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getInte() {
        return inte;
    }

    public String getInts() {
        return ints;
    }

    public String getN() {
        return n;
    }

    public String getS() {
        return s;
    }

    public String getT() {
        return t;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setInts(String ints) {
        this.ints = ints;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(String t) {
        this.t = t;
    }

    @Override
    public String toString() {
        // An unset field prints as 'null', e.g. a fresh instance prints t='null', s='null' and so
        // on for all eight.
        return "LiveGridListInfo{" +
                "t='" + t + '\'' +
                ", s='" + s + '\'' +
                ", d='" + d + '\'' +
                ", c='" + c + '\'' +
                ", n='" + n + '\'' +
                ", e='" + e + '\'' +
                ", ints='" + ints + '\'' +
                ", inte='" + inte + '\'' +
                '}';
    }
}

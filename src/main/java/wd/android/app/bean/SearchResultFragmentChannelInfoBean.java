/*
 * Keeps t and inte as raw strings with no parsing.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A found channel's current programme (t is its title, inte its end in epoch seconds).
 */
@SuppressWarnings("serial")
public class SearchResultFragmentChannelInfoBean implements Serializable {
    private String t;
    /**
     * inte is text, so a caller comparing it with a clock must parse it and can hit
     * NumberFormatException. Values in seconds need multiplying by 1000 to match
     * currentTimeMillis, so 60 becomes 60000.
     */
    private String inte;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getInte() {
        return inte;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }
}

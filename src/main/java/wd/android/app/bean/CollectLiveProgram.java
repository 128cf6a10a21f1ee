/*
 * Holds a single String t behind plain accessors and is Serializable with a JVM-computed version
 * id.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A collected channel's current programme (t is its title).
 */
@SuppressWarnings("serial")
public class CollectLiveProgram implements Serializable {
    private String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}

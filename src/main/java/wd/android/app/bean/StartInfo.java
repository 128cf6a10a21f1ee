/*
 * Serializable pair of a public int flag and an untyped object payload.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class StartInfo implements Serializable {
    public int flag;
    public Object object;

    public StartInfo() {
    }
}

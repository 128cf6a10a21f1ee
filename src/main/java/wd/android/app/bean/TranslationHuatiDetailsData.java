/*
 * Holds app and itemid as two independent strings, stored and returned unchanged; either may be
 * null while the other is set, and nothing checks them as a pair.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A topic: the app and item id its comments go under.
 */
@SuppressWarnings("serial")
public class TranslationHuatiDetailsData implements Serializable {
    private String app;
    private String itemid;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }
}

/*
 * Pairs an iPad ad record with an iPhone ad record; each is a nullable field that is set and read
 * on its own.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class CboxAphone implements Serializable{
    /**
     * Fixed at 1L, so serialized copies stay readable after recompiling as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private AdCboxIPad cbox_ipad;
    private AdCboxIphone cbox_iphone;

    public AdCboxIPad getCbox_ipad() {
        return cbox_ipad;
    }

    public AdCboxIphone getCbox_iphone() {
        return cbox_iphone;
    }

    public void setCbox_ipad(AdCboxIPad cbox_ipad) {
        this.cbox_ipad = cbox_ipad;
    }

    public void setCbox_iphone(AdCboxIphone cbox_iphone) {
        this.cbox_iphone = cbox_iphone;
    }
}

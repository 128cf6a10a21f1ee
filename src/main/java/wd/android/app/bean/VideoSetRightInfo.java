/*
 * Holds one entry described by a title, a type string, a vodId, a vSetCid and an int tab type. All
 * accessors store and return values unchanged.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoSetRightInfo implements Serializable {

    public static final int TYPE_TUIJIAN = 1;
    public static final int TYPE_CAINIXIHUAN = 2;

    private String title;     //标题
    private String type;      //isH
    private String vodId;
    private String vSetCid;    // 集合id或单视频id
    /**
     * The constants above are 1 and 2. This field starts at 0, which matches neither, and
     * setTabType accepts any int unchecked.
     */
    private int tabType;

    public String getvSetCid() {
        return vSetCid;
    }

    public void setvSetCid(String vSetCid) {
        this.vSetCid = vSetCid;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

}

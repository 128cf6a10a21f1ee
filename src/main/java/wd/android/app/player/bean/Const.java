/*
 * Integer codes for a playback kind; PlayVideoHelper stores BACK, LIVE, LOCAL or VOD_SET as a
 * PlayVideoInfo flag.
 */
package wd.android.app.player.bean;

public class Const {

    /**
     * -1 sits outside the contiguous range 99 to 107 used by the other codes.
     */
    public static final int NONE = -1;
    public static final int AD_CALL =99;
    public static final int AD_AFTER =100;
    public static final int LIVE =101;
    public static final int VOD =102;
    public static final int VOD_SET =103;
    public static final int LIVE_BACK =104;
    public static final int BACK =105;
    public static final int LOCAL =106;
    public static final int NO_COPYRIGHT =107;
}

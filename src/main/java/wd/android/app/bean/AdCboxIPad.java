/*
 * Holds a fixed set of named slots as a mutable holder: three lists of strings and the rest single
 * strings. Every field starts null. Each getter returns its field exactly as stored, and each
 * setter overwrites it without any check. No method reads a field other than its own or depends on
 * call order, so a caller may set any subset and the unset slots stay null. toString is the only
 * method that reads all fields at once, and it prints them in the order they are declared.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike AdCboxIphone in the same package, so Java object
 * serialization rejects an instance with NotSerializableException. Its slots overlap with that
 * class's (the five vod and live slots, qidongtu, qidongtuxin, the hudongyetonglan pair, the two
 * toutiao slots and others) but the sets are not the same.
 */
public class AdCboxIPad {
    /**
     * One of three list-valued slots, with vodAdAfter and liveAdCall. setVodAdCall keeps the
     * caller's list reference, so a later change to that list shows up here and in toString.
     */
    private List<String> vodAdCall;

    private List<String> vodAdAfter;

    /**
     * A single string, while the vod slots on either side of it are lists; it stays null until
     * setVodAdPause is called.
     */
    private String vodAdPause;

    /**
     * Stored and returned by reference like vodAdCall; null and an empty list are both possible
     * and nothing here tells them apart.
     */
    private List<String> liveAdCall;

    private String liveAdPause;

    /**
     * 播放器详情浮层_栏目赞助小banner
     */
    private String bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;

    /**
     * 播放器详情浮层_页底banner
     */
    private String bofangqixiangqingfuceng_yedibanner;

    /**
     * 点播二级页_icon图标（横版）
     */
    private String dianboerjiye_icon_heng;

    /**
     * 启动图
     */
    private String qidongtu;

    /**
     * 筛选浮层_banner
     */
    private String shuaixuanfuceng_banner;

    /**
     * 直播首页_icon
     */
    private String zhiboshouye_icon;

    /**
     * 点播推荐页_通栏banner
     */
    private String dianbotuijianye_tonglanbanner;

    /**
     * 互动页通栏1
     */
    private String hudongyetonglan1;

    /**
     * 互动页通栏2
     */
    private String hudongyetonglan2;

    /**
     * Set and read only through setQidongtuxin and getQidongtuxin; no method here links its value
     * to qidongtu.
     */
    private String qidongtuxin;

    /**
     * 首页信息流广告01
     */
    private String shouyexinxiliuguanggao01;

    /**
     * 首页信息流广告02
     */
    private String shouyexinxiliuguanggao02;

    /**
     * 头条二级页轮播图
     */
    private String toutiaoerjiyelunbotu;

    /**
     * 头条首页轮播图
     */
    private String toutiaoshouyelunbotu;

    public String getBofangqixiangqingfuceng_lanmuzanzhuxiaobanner() {
        return bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
    }

    public String getBofangqixiangqingfuceng_yedibanner() {
        return bofangqixiangqingfuceng_yedibanner;
    }

    public String getDianboerjiye_icon_heng() {
        return dianboerjiye_icon_heng;
    }

    public String getDianbotuijianye_tonglanbanner() {
        return dianbotuijianye_tonglanbanner;
    }

    public String getHudongyetonglan1() {
        return hudongyetonglan1;
    }

    public String getHudongyetonglan2() {
        return hudongyetonglan2;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the result
     * changes this object. Returns null if setLiveAdCall was never called.
     */
    public List<String> getLiveAdCall() {
        return liveAdCall;
    }

    public String getLiveAdPause() {
        return liveAdPause;
    }

    public String getQidongtu() {
        return qidongtu;
    }

    public String getQidongtuxin() {
        return qidongtuxin;
    }

    public String getShouyexinxiliuguanggao01() {
        return shouyexinxiliuguanggao01;
    }

    public String getShouyexinxiliuguanggao02() {
        return shouyexinxiliuguanggao02;
    }

    public String getShuaixuanfuceng_banner() {
        return shuaixuanfuceng_banner;
    }

    public String getToutiaoerjiyelunbotu() {
        return toutiaoerjiyelunbotu;
    }

    public String getToutiaoshouyelunbotu() {
        return toutiaoshouyelunbotu;
    }

    /**
     * Same reference rule as getLiveAdCall: callers receive the live list or null.
     */
    public List<String> getVodAdAfter() {
        return vodAdAfter;
    }

    /**
     * Returns null until setVodAdCall has run, so callers that iterate the result must check for
     * null first.
     */
    public List<String> getVodAdCall() {
        return vodAdCall;
    }

    public String getVodAdPause() {
        return vodAdPause;
    }

    public String getZhiboshouye_icon() {
        return zhiboshouye_icon;
    }

    public void setBofangqixiangqingfuceng_lanmuzanzhuxiaobanner(String bofangqixiangqingfuceng_lanmuzanzhuxiaobanner) {
        this.bofangqixiangqingfuceng_lanmuzanzhuxiaobanner = bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
    }

    public void setBofangqixiangqingfuceng_yedibanner(String bofangqixiangqingfuceng_yedibanner) {
        this.bofangqixiangqingfuceng_yedibanner = bofangqixiangqingfuceng_yedibanner;
    }

    public void setDianboerjiye_icon_heng(String dianboerjiye_icon_heng) {
        this.dianboerjiye_icon_heng = dianboerjiye_icon_heng;
    }

    public void setDianbotuijianye_tonglanbanner(String dianbotuijianye_tonglanbanner) {
        this.dianbotuijianye_tonglanbanner = dianbotuijianye_tonglanbanner;
    }

    public void setHudongyetonglan1(String hudongyetonglan1) {
        this.hudongyetonglan1 = hudongyetonglan1;
    }

    public void setHudongyetonglan2(String hudongyetonglan2) {
        this.hudongyetonglan2 = hudongyetonglan2;
    }

    /**
     * Stores the given reference as is; passing null empties the slot, and toString then prints
     * liveAdCall=null.
     */
    public void setLiveAdCall(List<String> liveAdCall) {
        this.liveAdCall = liveAdCall;
    }

    public void setLiveAdPause(String liveAdPause) {
        this.liveAdPause = liveAdPause;
    }

    public void setQidongtu(String qidongtu) {
        this.qidongtu = qidongtu;
    }

    public void setQidongtuxin(String qidongtuxin) {
        this.qidongtuxin = qidongtuxin;
    }

    public void setShouyexinxiliuguanggao01(String shouyexinxiliuguanggao01) {
        this.shouyexinxiliuguanggao01 = shouyexinxiliuguanggao01;
    }

    public void setShouyexinxiliuguanggao02(String shouyexinxiliuguanggao02) {
        this.shouyexinxiliuguanggao02 = shouyexinxiliuguanggao02;
    }

    public void setShuaixuanfuceng_banner(String shuaixuanfuceng_banner) {
        this.shuaixuanfuceng_banner = shuaixuanfuceng_banner;
    }

    public void setToutiaoerjiyelunbotu(String toutiaoerjiyelunbotu) {
        this.toutiaoerjiyelunbotu = toutiaoerjiyelunbotu;
    }

    public void setToutiaoshouyelunbotu(String toutiaoshouyelunbotu) {
        this.toutiaoshouyelunbotu = toutiaoshouyelunbotu;
    }

    /**
     * Replaces any earlier list outright; the two lists are never merged.
     */
    public void setVodAdAfter(List<String> vodAdAfter) {
        this.vodAdAfter = vodAdAfter;
    }

    public void setVodAdCall(List<String> vodAdCall) {
        this.vodAdCall = vodAdCall;
    }

    public void setVodAdPause(String vodAdPause) {
        this.vodAdPause = vodAdPause;
    }

    public void setZhiboshouye_icon(String zhiboshouye_icon) {
        this.zhiboshouye_icon = zhiboshouye_icon;
    }

    /**
     * Reads every field and changes none. Because the output lists fields in declaration order, a
     * new field must also be added here if it is to appear in the text.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as the word null. List slots go
        // through List.toString without quotes: vodAdCall holding a and b prints vodAdCall=[a, b].
        // String slots are wrapped in single quotes, so an unset vodAdPause prints
        // vodAdPause='null', which looks the same as a slot holding the literal text null.
        return "AdCboxIPad{" +
                "vodAdCall=" + vodAdCall +
                ", vodAdAfter=" + vodAdAfter +
                ", vodAdPause='" + vodAdPause + '\'' +
                ", liveAdCall=" + liveAdCall +
                ", liveAdPause='" + liveAdPause + '\'' +
                ", bofangqixiangqingfuceng_lanmuzanzhuxiaobanner='" + bofangqixiangqingfuceng_lanmuzanzhuxiaobanner + '\'' +
                ", bofangqixiangqingfuceng_yedibanner='" + bofangqixiangqingfuceng_yedibanner + '\'' +
                ", dianboerjiye_icon_heng='" + dianboerjiye_icon_heng + '\'' +
                ", qidongtu='" + qidongtu + '\'' +
                ", shuaixuanfuceng_banner='" + shuaixuanfuceng_banner + '\'' +
                ", zhiboshouye_icon='" + zhiboshouye_icon + '\'' +
                ", dianbotuijianye_tonglanbanner='" + dianbotuijianye_tonglanbanner + '\'' +
                ", hudongyetonglan1='" + hudongyetonglan1 + '\'' +
                ", hudongyetonglan2='" + hudongyetonglan2 + '\'' +
                ", qidongtuxin='" + qidongtuxin + '\'' +
                ", shouyexinxiliuguanggao01='" + shouyexinxiliuguanggao01 + '\'' +
                ", shouyexinxiliuguanggao02='" + shouyexinxiliuguanggao02 + '\'' +
                ", toutiaoerjiyelunbotu='" + toutiaoerjiyelunbotu + '\'' +
                ", toutiaoshouyelunbotu='" + toutiaoshouyelunbotu + '\'' +
                '}';
    }
}

/*
 * Holds a fixed set of named slots, three lists of strings and the rest single strings, as a
 * mutable Serializable holder. Every field starts null, each getter returns its field as stored,
 * and each setter replaces it without checks. No method depends on another or on call order.
 * toString reads all fields in declaration order to build one line of text. Its slots overlap with
 * AdCboxIPad's but are not the same set, so one class cannot stand in for the other.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java object serialization. With List fields,
 * this works only when the list objects assigned are themselves serializable; java.util.ArrayList
 * is, but an arbitrary List need not be.
 */
public class AdCboxIphone implements Serializable {
    /**
     * Fixed at 1L, so Java treats older serialized forms as compatible as long as this value is
     * unchanged. If fields are added while the value stays the same, data written earlier still
     * loads, and the new fields keep their defaults, null here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One of three list-valued slots, with vodAdAfter and liveAdCall. The setter keeps the
     * caller's reference, so a later change to that list changes this object and whatever it
     * serializes to.
     */
    private List<String> vodAdCall;

    private List<String> vodAdAfter;

    /**
     * A single string, while vodAdCall and vodAdAfter are lists; it stays null until setVodAdPause
     * runs.
     */
    private String vodAdPause;

    private List<String> liveAdCall;

    private String liveAdPause;

    /**
     * 点播窗口详情页_栏目赞助
     */
    private String dianbochuangkouxiangqingye_lanmuzanzhu;

    /**
     * 点播窗口详情页_页底banner
     */
    private String dianbochuangkouxiangqingye_yedibanner;

    /**
     * 点播二级页_icon图标(横版)
     */
    private String dianboerjiye_icon_heng;

    /**
     * 点播二级页_icon图标(竖版)
     */
    private String dianboerjiye_icon_shu;

    /**
     * 点播二级页_页底banner
     */
    private String dianboerjiye_yedibanner;

    /**
     * 启动图
     */
    private String qidongtu;

    /**
     * Reached only through setQidongtuxin and getQidongtuxin; no method here links it to qidongtu.
     * toString prints it right after qidongtu.
     */
    private String qidongtuxin;

    /**
     * 直播首页_页底banner
     */
    private String zhiboshouye_yedibanner;

    /**
     * 互动页通栏1
     */
    private String hudongyetonglan1;

    /**
     * 互动页通栏2
     */
    private String hudongyetonglan2;

    /**
     * 点播推荐页_通栏banner
     */
    private String dianbotuijianye_tonglanbanner;

    /**
     * 搜索页_页底banner
     */
    private String sousuoye_yedibanner;

    /**
     * 头条首页轮播图
     */
    private String toutiaoshouyelunbotu;

    /**
     * 头条二级页轮播图
     */
    private String toutiaoerjiyelunbotu;

    /**
     * 首页信息流广告01
     */
    private String shouyexinxiliuguanggao01;

    /**
     * 首页信息流广告02
     */
    private String shouyexinxiliuguanggao02;

    public String getDianbochuangkouxiangqingye_lanmuzanzhu() {
        return dianbochuangkouxiangqingye_lanmuzanzhu;
    }

    public String getDianbochuangkouxiangqingye_yedibanner() {
        return dianbochuangkouxiangqingye_yedibanner;
    }

    public String getDianboerjiye_icon_heng() {
        return dianboerjiye_icon_heng;
    }

    public String getDianboerjiye_icon_shu() {
        return dianboerjiye_icon_shu;
    }

    public String getDianboerjiye_yedibanner() {
        return dianboerjiye_yedibanner;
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
     * Returns the stored list, not a copy, or null if it was never set; changes a caller makes to
     * the result are changes to this object.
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

    public String getSousuoye_yedibanner() {
        return sousuoye_yedibanner;
    }

    public String getToutiaoerjiyelunbotu() {
        return toutiaoerjiyelunbotu;
    }

    public String getToutiaoshouyelunbotu() {
        return toutiaoshouyelunbotu;
    }

    /**
     * Same rule as getLiveAdCall: either the live list or null.
     */
    public List<String> getVodAdAfter() {
        return vodAdAfter;
    }

    /**
     * Callers that loop over the result need a null check, since the field has no default list.
     */
    public List<String> getVodAdCall() {
        return vodAdCall;
    }

    public String getVodAdPause() {
        return vodAdPause;
    }

    public String getZhiboshouye_yedibanner() {
        return zhiboshouye_yedibanner;
    }

    public void setDianbochuangkouxiangqingye_lanmuzanzhu(String dianbochuangkouxiangqingye_lanmuzanzhu) {
        this.dianbochuangkouxiangqingye_lanmuzanzhu = dianbochuangkouxiangqingye_lanmuzanzhu;
    }

    public void setDianbochuangkouxiangqingye_yedibanner(String dianbochuangkouxiangqingye_yedibanner) {
        this.dianbochuangkouxiangqingye_yedibanner = dianbochuangkouxiangqingye_yedibanner;
    }

    public void setDianboerjiye_icon_heng(String dianboerjiye_icon_heng) {
        this.dianboerjiye_icon_heng = dianboerjiye_icon_heng;
    }

    public void setDianboerjiye_icon_shu(String dianboerjiye_icon_shu) {
        this.dianboerjiye_icon_shu = dianboerjiye_icon_shu;
    }

    public void setDianboerjiye_yedibanner(String dianboerjiye_yedibanner) {
        this.dianboerjiye_yedibanner = dianboerjiye_yedibanner;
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
     * Keeps the given reference unchanged; passing null empties the slot, and toString then prints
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

    public void setSousuoye_yedibanner(String sousuoye_yedibanner) {
        this.sousuoye_yedibanner = sousuoye_yedibanner;
    }

    public void setToutiaoerjiyelunbotu(String toutiaoerjiyelunbotu) {
        this.toutiaoerjiyelunbotu = toutiaoerjiyelunbotu;
    }

    public void setToutiaoshouyelunbotu(String toutiaoshouyelunbotu) {
        this.toutiaoshouyelunbotu = toutiaoshouyelunbotu;
    }

    /**
     * Overwrites any earlier list instead of appending to it.
     */
    public void setVodAdAfter(List<String> vodAdAfter) {
        this.vodAdAfter = vodAdAfter;
    }

    /**
     * The list stored here is the one serialized with the object, so its element type and list
     * class decide whether serialization succeeds.
     */
    public void setVodAdCall(List<String> vodAdCall) {
        this.vodAdCall = vodAdCall;
    }

    public void setVodAdPause(String vodAdPause) {
        this.vodAdPause = vodAdPause;
    }

    public void setZhiboshouye_yedibanner(String zhiboshouye_yedibanner) {
        this.zhiboshouye_yedibanner = zhiboshouye_yedibanner;
    }

    /**
     * Reads every field and changes none. Output order follows declaration order, so a new field
     * must be added here too if it is to appear in the text.
     */
    @Override
    public String toString() {
        // Concatenation turns nulls into the word null. Lists print unquoted, so vodAdCall holding
        // x prints vodAdCall=[x]. Strings are quoted, so an unset sousuoye_yedibanner prints
        // sousuoye_yedibanner='null'.
        return "CboxAphone{" +
                "vodAdCall=" + vodAdCall +
                ", vodAdAfter=" + vodAdAfter +
                ", vodAdPause='" + vodAdPause + '\'' +
                ", liveAdCall=" + liveAdCall +
                ", liveAdPause='" + liveAdPause + '\'' +
                ", dianbochuangkouxiangqingye_lanmuzanzhu='" + dianbochuangkouxiangqingye_lanmuzanzhu + '\'' +
                ", dianbochuangkouxiangqingye_yedibanner='" + dianbochuangkouxiangqingye_yedibanner + '\'' +
                ", dianboerjiye_icon_heng='" + dianboerjiye_icon_heng + '\'' +
                ", dianboerjiye_icon_shu='" + dianboerjiye_icon_shu + '\'' +
                ", dianboerjiye_yedibanner='" + dianboerjiye_yedibanner + '\'' +
                ", qidongtu='" + qidongtu + '\'' +
                ", qidongtuxin='" + qidongtuxin + '\'' +
                ", zhiboshouye_yedibanner='" + zhiboshouye_yedibanner + '\'' +
                ", hudongyetonglan1='" + hudongyetonglan1 + '\'' +
                ", hudongyetonglan2='" + hudongyetonglan2 + '\'' +
                ", dianbotuijianye_tonglanbanner='" + dianbotuijianye_tonglanbanner + '\'' +
                ", sousuoye_yedibanner='" + sousuoye_yedibanner + '\'' +
                ", toutiaoshouyelunbotu='" + toutiaoshouyelunbotu + '\'' +
                ", toutiaoerjiyelunbotu='" + toutiaoerjiyelunbotu + '\'' +
                ", shouyexinxiliuguanggao01='" + shouyexinxiliuguanggao01 + '\'' +
                ", shouyexinxiliuguanggao02='" + shouyexinxiliuguanggao02 + '\'' +
                '}';
    }
}

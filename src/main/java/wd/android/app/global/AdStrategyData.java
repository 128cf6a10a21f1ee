/*
 * All fields are public and static, so every part of the process shares one copy, and nothing here
 * locks or checks them.
 */
package wd.android.app.global;

/**
 * Ad slot URLs from the ad strategy config, filled once by AdStrategyModel; null until then.
 */
public class AdStrategyData {
    /**
     * isInit starts false and each URL starts null, so readers should check the flag or the value
     * before using a slot.
     */
    public static boolean isInit;
    public static String start_ad_url;
    public static String hu_dong_ad_url1;
    public static String hu_dong_ad_url2;
    public static String shuai_xuan_fu_ceng_banner;
    public static String tou_tiao_shou_ye_lun_bo_tu;
    public static String tou_tiao_erjiye_lunbotu;
    public static String zhiboshouye_icon;
    public static String bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
    public static String bofangqixiangqingfuceng_yedibanner;
    public static String zhibo_zanting;
    public static String dian_bo_erjiye_icon_heng;
    public static String shou_ye_xinxiliu_guanggao01;
    public static String shou_ye_xinxiliu_guanggao02;
    public static String dian_bo_tuijianye_tonglanbanner;
}

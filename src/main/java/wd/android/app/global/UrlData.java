/*
 * Process-wide registry of endpoint addresses and small setting values held in public static
 * fields. Each field starts as null, or as the default written here, and is assigned by code
 * elsewhere. Because every field except initConfigUrl is mutable and static, one assignment is
 * seen by all readers for the rest of the process. isInit is a shared flag that this class never
 * sets. getUrl returns the string stored under a key in a caller-supplied map and relies on
 * MapUtil.getString for the conversion.
 */
package wd.android.app.global;

import java.util.Map;

import wd.android.util.util.MapUtil;

/**
 * All fields are static, but getUrl is an instance method, so calling it needs an instance. The
 * three account-binding addresses end in "?", so a query string can be appended to them directly.
 */
public class UrlData
{
    /**
     * This method reads no field and writes none. Its result depends only on the map and key
     * passed in, and what it returns for a missing key or a null map is decided by
     * MapUtil.getString.
     */
    public String getUrl(Map<String, Object> urlData, String key)
    {
        return MapUtil.getString(urlData, key);
    }

    /**
     * The flag starts false, and no code in this class sets it to true. It changes only when other
     * code assigns it.
     */
    public static boolean isInit = false;

    /**
     * Fields without an initializer hold null until assigned. Any code that can run before they
     * are filled must cope with null.
     */
    public static String hi_tongji_url;
    public static String hi_bainian_url;
    public static String hi_zb_list_url;
    public static String hi_get_zhuchiren_url;
    public static String hi_liuyan_url;
    public static String hi_dianzan_url;
    public static String hi_dianzan_item_url;

    public static String ouserinfo_url;
    public static String new_itv_commentPost_url;
    public static String new_itv_commentList_url;
    public static String new_itv_specialList_url;
    public static String new_itv_commentAgree_url;
    /** 获取微信绑定url */
    public static String get_wxband_url = "http://oauth.example/OauthClientWeixin/OAuthMobileWeixinServlet.do?";
    /** qq 绑定url */
    public static String qq_band_url = "http://oauth.example/OAuthQzoneClient/OAuthQZoneAppClientServlet.do?";
    /** 新浪 绑定url */
    public static String sina_band_url = "http://oauth.example/OAuthSinaClient/OAuthSinaAppServlet.do?";
    public static String hd01_getHudongList;
    public static String hd01_getnewlist;
    public static String hd02_charinfo;
    public static String hd02_newcharinfo;
    public static String hd03_postmessage;
    public static String hd07_getmessage;
    public static String hd08_listforvid;
    public static String hd09_lunboimg;
    public static String hd10_changwan;
    public static String hd11_sekuai;
    public static String hd12_chatforchannel;
    public static String hd13_title;
    public static String hudong_apply_url;

    public static String lanmu_url;
    public static String lanmuindex_url;
    public static String lmlist_url;
    public static String lmlast_url;
    public static String lmshaixuan_url;

    public static String so_url;
    public static String xiyou21_url;
    public static String xiyou22_url;

    public static String sotv_url;

    public static String channel_compare_str;
    public static String vrh5_sub_str;
    /**
     * 下载完成后的分享地址
     */
    public static String cbox_download_shareUrl;

    // 推荐首页标识
    public static String tuijianindex_url;

    // 拍客仓库
    public static String jctj_cms_url;
    // 标签
    public static String bq_url;
    // 最热频道
    public static String channelhot_url;

    public static String vod_vdn_url;
    public static String vod_audio_url;
    /**
     * This default is the text "1". An assignment from elsewhere replaces it, and numeric use
     * needs parsing.
     */
    public static String vod_audio_type = "1";

    public static String zbvdn_url;
    public static String gaoqingzb_url;

    public static String faq_url;
    public static String epg_url;
    public static String epg24_url;
    /**
     * This field starts as "0" rather than null, so it has a value even before any assignment.
     */
    public static String epgguide_type = "0";

    public static String sprotscore_url;
    // 对比产品配置
    public static String channel_contrast_url;
    public static String getchanneinfo_url;
    // epg 相关配置
    public static String iepg_url;
    public static String video_info_url;
    public static String video_set_info_url;
    public static String zhiboindex_url;
    public static String fenleiindex_url;
    public static String hudongindex_url;
    // 热门排行地址
    public static String hotrank_url;
    // 头条的接口
    public static String toutiaoindex_url;

    public static String webtvsuggest_url;

    // 画中画搜索词
    public static String hotwords_url;

    public static String vset_url;
    /*影像看台界面分享和详情*/
    public static String vsetinfo_url;
    public static String vlist_url;

    public static String vod_area_config_url;

    public static String statistics_get_url;
    public static String statistics_update_url;
    public static String smscode_url;
    public static String newreg_url;
    public static String reg_url;
    public static String phonereg_url;
    public static String findpwd_url;
    public static String phone_findpwd_url;
    public static String version_url;
    public static String shoucang_url;
    public static String lishi_url;
    public static String userinfo_url;
    public static String regverify_url;
    public static String verifycode_url;
    public static String login_url;
    public static String logout_url;
    public static String passport_from;
    public static String test_ping_url;
    public static String adios_url;
    public static String adandroid_url;
    /**
     * ad_compare is held as the text "60". Arithmetic needs Integer.parseInt, which throws
     * NumberFormatException if a later assignment stores non-numeric text.
     */
    public static String ad_compare = "60";
    public static String pmode_url;
    public static String qidongv1_url;
    public static String papad_url;
    public static String paphone_url;
    public static String pipad_url;
    public static String piphone_url;

    public static String tvradio_url;

    public static String live_vdn_url;

    public static String tjindex_url;
    public static String pad_zntj_index_url;
    public static String pad_zntj_vset_url;
    /**
     * Unlike the other url fields around it, this one starts non-null with "0" instead of an
     * address.
     */
    public static String androidjptj_url = "0";
    public static String sotj_url;

    // 频道截图下载url
    public static String aphonechannelImg_url;
    public static String ipadchannelImg_url;
    public static String iphonechannelImg_url;
    public static String autoimg_url;

    // 分享地址
    public static String video_share_url;

    public static String ad_config_pad_url;
    public static String live_config_pad_url;
    /**
     * This address is preset with its method and callback query parameters already included, so it
     * is usable without further assembly.
     */
    public static String qq_login_webview = "https://oauth.example/OAuthQzoneClient/OAuthQZoneClientServlet.do?method=login&cntv_callback=http://home.example";
    public static String zhuanti_index;

    public static String paihangerjiye_url;
    public static String youjiangdiaoyan_url;
    public static String yingxiao_url;
    /*
    * 定义直播台新接口url地址
    * */
    public static String newLive_index_url;
    public static String living_url;
    public static String chunwan_index_url;
    public static String itvLive_share_url;
    public static String mark_url;
    public static String mlive_getLiveInfo_url;

    public static String zb_video_content;
    public static String zb_video_enable;
    public static String zb_video_share;
    public static String zb_video_shortlink;//短连接
    public static String mac_number_url;
    public static String collect_sync_url;
    public static String record_sync_url;
    public static String yuyue_sync_url;
    public static String uc_client;

    public static String feedback_url;
    public static String feedback_list_url;
    public static String feedback_post_url;
    public static String encryption_file_url;
    public static String encryption_file_version;
    public static String encryption_file_state;
    public static String default_interact_type;
    /**
     * These four defaults are all numeric text. As with ad_compare, parsing them fails if a later
     * assignment stores non-numeric text.
     */
    public static String default_coderate = "500";
    public static String monkey = "0";
    public static String imgrf_time = "300";
    public static String tp_show = "1";

    /**
     * This is the only final field in the class, so it is fixed at compile time. Every other
     * address here can be overwritten at run time.
     */
    public static final String initConfigUrl = "http://config.example/json2015/other/mobileconfig/index.json";

}

/*
 * Downloads the remote configuration list and copies each entry into static fields of UrlData.
 * getMainConfig fetches and parses the list and hands it to a listener; initConfigUrl() chains
 * that fetch straight into initConfigUrl(list), which walks the entries and matches each title to
 * a field. Because the fields are static, the last call to initConfigUrl(list) decides their
 * values. Entries whose title matches no branch are ignored, and fields with no matching entry
 * keep whatever they held.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.ConfigUrlInfo;
import wd.android.app.bean.ConfigUrlListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IStartInitModel;

/***********************************************
 * 启动时配置地址model
 */
public class StartInitModel implements IStartInitModel {
    @Override
    public void getMainConfig(final OnMainConfigListener listener) {
        // Without a listener no request is made.
        if (listener != null) {
            HttpUtil.exec("http://mobile-config.example/json2015/other/mobileconfig/index.json", new JsonHttpListener<ConfigUrlListInfo>() {

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, ConfigUrlListInfo info, JSONObject jsonObject, boolean b) {
                    // A response that parsed to nothing or has no data list is reported like a
                    // network failure, with the same fixed message.
                    if (info == null || info.getData() == null) {
                        listener.onFailure("初始化配置错误");
                    } else {
                        listener.onSuccess(info.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, ConfigUrlListInfo info) {
                    listener.onFailure("初始化配置错误");
                }
            }, true, false);
        }
    }

    @Override
    public void initConfigUrl() {
        // A successful fetch is applied to UrlData at once.
        getMainConfig(new OnMainConfigListener() {

            @Override
            public void onSuccess(List<ConfigUrlInfo> list) {
                initConfigUrl(list);
            }

            // A failed fetch is dropped with no retry, so every UrlData field keeps the value it
            // had before.
            @Override
            public void onFailure(String data) {

            }
        });
    }

    @Override
    public void initConfigUrl(List<ConfigUrlInfo> list) {
        // A null list leaves UrlData untouched, including isInit.
        if (list == null) {
            return;
        }
        // Set before any entry is read, so it becomes true even when the list is empty or every
        // entry is skipped.
        UrlData.isInit = true;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Null entries and entries with an empty title or value are skipped, so a blank value
            // from the server never overwrites a field.
            ConfigUrlInfo info = list.get(i);
            if (info == null) {
                continue;
            }
            String title = info.getTitle();
            String url = info.getUrl();
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                continue;
            }

            // The chain tests titles in the order written and stops at the first equal one, so
            // branch order decides which field a title fills.
            if (title.equals("version_url")) {
                UrlData.version_url = url;
            } else if (title.equals("newliveconfig_pad_url")) {
                // Title and field names differ here and in many branches below; search by the
                // title string when tracing where a field's value comes from.
                UrlData.live_config_pad_url = url;
            } else if (title.equals("adios_url")) {
                //此处忽略 adios_url
            } else if (title.equals("tvradio_url")) {
                // tvradio_url fills live_vdn_url, and dianbo_url below fills vod_vdn_url.
                UrlData.live_vdn_url = url;
            } else if (title.equals("dianbo_url")) {
                UrlData.vod_vdn_url = url;
            } else if (title.equals("sjepg_url")) {
                // sjepg_url and the later epg_url title both write UrlData.epg_url; when both are
                // present, whichever entry comes later in the list wins.
                UrlData.epg_url = url;
            } else if (title.equals("epg24_url")) {
                UrlData.epg24_url = url;
            } else if (title.equals("lishi_url")) {
                // lishi_url, shoucang_url and yuyue_url fill the sync fields record_sync_url,
                // collect_sync_url and yuyue_sync_url.
                UrlData.record_sync_url = url;
            } else if (title.equals("shoucang_url")) {
                UrlData.collect_sync_url = url;
            } else if (title.equals("yuyue_url")) {
                UrlData.yuyue_sync_url = url;
            } else if (title.equals("newlogin_url")) {
                // newlogin_url writes login_url, which is separate from the reg_url, phonereg_url
                // and newreg_url fields filled further down.
                UrlData.login_url = url;
            } else if (title.equals("new_feedback_list_url")) {
                // The new_feedback titles fill feedback_list_url and feedback_post_url, separate
                // from the plain feedback_url matched later.
                UrlData.feedback_list_url = url;
            } else if (title.equals("new_feedback_post_url")) {
                UrlData.feedback_post_url = url;
            } else if (title.equals("getvsetImg_url")) {
                UrlData.video_set_info_url = url;
            } else if (title.equals("getvideoImg_url")) {
                UrlData.video_info_url = url;
            } else if (title.equals("mobile_videoshare_url")) {
                UrlData.video_share_url = url;
            } else if (title.equals("channelhot_url")) {
                UrlData.channelhot_url = url;
            } else if (title.equals("2017chunwan_index_url")) {
                UrlData.chunwan_index_url = url;
            } else if (title.equals("channel_compare_str")) {
                // Every value is stored as the raw string the server sent, with no parsing or
                // format check, whether the title names an address or a setting such as this
                // compare string or the zb_video_enable switch below.
                UrlData.channel_compare_str = url;
            } else if (title.equals("zb_video_content")) {
                UrlData.zb_video_content = url;
            } else if (title.equals("zb_video_shortlink")) {
                UrlData.zb_video_shortlink = url;
            } else if (title.equals("zb_video_enable")) {
                UrlData.zb_video_enable = url;
            } else if (title.equals("zb_video_share")) {
                UrlData.zb_video_share = url;
            } else if (title.equals("test_ping_url")) {
                UrlData.test_ping_url = url;
            } else if (title.equals("getchanneinfo_url")) {
                UrlData.getchanneinfo_url = url;
            } else if (title.equals("youjiangdiaoyan_url")) {
                UrlData.youjiangdiaoyan_url = url;
            } else if (title.equals("lmshaixuan_url")) {
                UrlData.lmshaixuan_url = url;
            } else if (title.equals("lanmuindex_url")) {
                UrlData.lanmuindex_url = url;
            } else if (title.equals("paihangerjiye_url")) {
                UrlData.paihangerjiye_url = url;
            } else if (title.equals("toutiaoindex_url")) {
                UrlData.toutiaoindex_url = url;
            } else if (title.equals("new_liveList_index_url")) {
                UrlData.newLive_index_url = url;
            } else if (title.equals("hi_tongji_url")) {
                UrlData.hi_tongji_url = url;
            } else if (title.equals("hi_get_zhuchiren_url")) {
                UrlData.hi_get_zhuchiren_url = url;
            } else if (title.equals("hi_liuyan_url")) {
                UrlData.hi_liuyan_url = url;
            } else if (title.equals("hi_dianzan_item_url")) {
                UrlData.hi_dianzan_item_url = url;
            } else if (title.equals("hi_bainian_url")) {
                UrlData.hi_bainian_url = url;
            } else if (title.equals("hi_dianzan_url")) {
                UrlData.hi_dianzan_url = url;
            } else if (title.equals("hi_zb_list_url")) {
                UrlData.hi_zb_list_url = url;
            } else if (title.equals("yingxiao_url")) {
                UrlData.yingxiao_url = url;
            } else if (title.equals("zhuanti_index")) {
                UrlData.zhuanti_index = url;
            } else if (title.equals("default_interact_type")) {
                UrlData.default_interact_type = url;
            } else if (title.equals("channel_contrast_url")) {
                UrlData.channel_contrast_url = url;
            } else if (title.equals("phone_findpwd_url")) {
                // phone_findpwd_url and the later findpwd_url are different titles and fill
                // different fields.
                UrlData.phone_findpwd_url = url;
            } else if (title.equals("pad_zntj_vset_url")) {
                UrlData.pad_zntj_vset_url = url;
            } else if (title.equals("pad_zntj_index_url")) {
                UrlData.pad_zntj_index_url = url;
            } else if (title.equals("vod_area_config_url")) {
                UrlData.vod_area_config_url = url;
            } else if (title.equals("gaoqingzb_url")) {
                UrlData.gaoqingzb_url = url;
            } else if (title.equals("vod_audio_url")) {
                UrlData.vod_audio_url = url;
            } else if (title.equals("vod_audio_type")) {
                UrlData.vod_audio_type = url;
            } else if (title.equals("hd13_title")) {
                UrlData.hd13_title = url;
            } else if (title.equals("webtvsuggest_url")) {
                UrlData.webtvsuggest_url = url;
            } else if (title.equals("cbox_download_shareUrl")) {
                UrlData.cbox_download_shareUrl = url;
            } else if (title.equals("iphonechannelImg_url")) {
                UrlData.iphonechannelImg_url = url;
            } else if (title.equals("aphonechannelImg_url")) {
                UrlData.aphonechannelImg_url = url;
            } else if (title.equals("ipadchannelImg_url")) {
                UrlData.ipadchannelImg_url = url;
            } else if (title.equals("hd02_charinfo")) {
                UrlData.hd02_charinfo = url;
            } else if (title.equals("hd01_getnewlist")) {
                UrlData.hd01_getnewlist = url;
            } else if (title.equals("hd11_sekuai")) {
                UrlData.hd11_sekuai = url;
            } else if (title.equals("hd10_changwan")) {
                UrlData.hd10_changwan = url;
            } else if (title.equals("hd09_lunboimg")) {
                UrlData.hd09_lunboimg = url;
            } else if (title.equals("hd03_postmessage")) {
                UrlData.hd03_postmessage = url;
            } else if (title.equals("hd07_getmessage")) {
                UrlData.hd07_getmessage = url;
            } else if (title.equals("hd12_chatforchannel")) {
                UrlData.hd12_chatforchannel = url;
            } else if (title.equals("hd08_listforvid")) {
                UrlData.hd08_listforvid = url;
            } else if (title.equals("tvradio_url")) {
                UrlData.tvradio_url = url;
            } else if (title.equals("hotrank_url")) {
                UrlData.hotrank_url = url;
            } else if (title.equals("tuijianindex_url")) {
                UrlData.tuijianindex_url = url;
            } else if (title.equals("zhiboindex_url")) {
                UrlData.zhiboindex_url = url;
            } else if (title.equals("fenleiindex_url")) {
                UrlData.fenleiindex_url = url;
            } else if (title.equals("hudongindex_url")) {
                UrlData.hudongindex_url = url;
            } else if (title.equals("androidjptj_url")) {
                UrlData.androidjptj_url = url;
            } else if (title.equals("epgguide_type")) {
                UrlData.epgguide_type = url;
            } else if (title.equals("ad_compare")) {
                UrlData.ad_compare = url;
            } else if (title.equals("sprotscore_url")) {
                UrlData.sprotscore_url = url;
            } else if (title.equals("iepg_url")) {
                UrlData.iepg_url = url;
            } else if (title.equals("default_coderate")) {
                // Stored as the raw string; any conversion to a number happens wherever the field
                // is read, not here.
                UrlData.default_coderate = url;
            } else if (title.equals("monkey")) {
                UrlData.monkey = url;
            } else if (title.equals("lishi_url")) {
                UrlData.lishi_url = url;
            } else if (title.equals("shoucang_url")) {
                UrlData.shoucang_url = url;
            } else if (title.equals("xiyou22_url")) {
                UrlData.xiyou22_url = url;
            } else if (title.equals("xiyou21_url")) {
                UrlData.xiyou21_url = url;
            } else if (title.equals("faq_url")) {
                UrlData.faq_url = url;
            } else if (title.equals("imgrf_time")) {
                UrlData.imgrf_time = url;
            } else if (title.equals("tjindex_url")) {
                UrlData.tjindex_url = url;
            } else if (title.equals("regverify_url")) {
                UrlData.regverify_url = url;
            } else if (title.equals("phonereg_url")) {
                UrlData.phonereg_url = url;
            } else if (title.equals("smscode_url")) {
                UrlData.smscode_url = url;
            } else if (title.equals("findpwd_url")) {
                UrlData.findpwd_url = url;
            } else if (title.equals("lmlist_url")) {
                UrlData.lmlist_url = url;
            } else if (title.equals("lmlast_url")) {
                UrlData.lmlast_url = url;
            } else if (title.equals("qidongv1_url")) {
                UrlData.qidongv1_url = url;
            } else if (title.equals("logout_url")) {
                UrlData.logout_url = url;
            } else if (title.equals("userinfo_url")) {
                UrlData.userinfo_url = url;
            } else if (title.equals("verifycode_url")) {
                UrlData.verifycode_url = url;
            } else if (title.equals("uc_client")) {
                UrlData.uc_client = url;
            } else if (title.equals("newreg_url")) {
                UrlData.newreg_url = url;
            } else if (title.equals("bq_url")) {
                UrlData.bq_url = url;
            } else if (title.equals("tp_show")) {
                UrlData.tp_show = url;
            } else if (title.equals("adandroid_url")) {
                // Chained assignment: one entry fills both adandroid_url and ad_config_pad_url
                // with the same string.
                UrlData.adandroid_url = UrlData.ad_config_pad_url = url;
            } else if (title.equals("adios_url")) {
                UrlData.adios_url = url;
            } else if (title.equals("zbvdn_url")) {
                UrlData.zbvdn_url = url;
            } else if (title.equals("pmode_url")) {
                UrlData.pmode_url = url;
            } else if (title.equals("papad_url")) {
                UrlData.papad_url = url;
            } else if (title.equals("paphone_url")) {
                UrlData.paphone_url = url;
            } else if (title.equals("pipad_url")) {
                UrlData.pipad_url = url;
            } else if (title.equals("piphone_url")) {
                UrlData.piphone_url = url;
            } else if (title.equals("feedback_url")) {
                UrlData.feedback_url = url;
            } else if (title.equals("ouserinfo_url")) {
                UrlData.ouserinfo_url = url;
            } else if (title.equals("lanmu_url")) {
                UrlData.lanmu_url = url;
            } else if (title.equals("vsetinfo_url")) {
                UrlData.vsetinfo_url = url;
            } else if (title.equals("autoimg_url")) {
                UrlData.autoimg_url = url;
            } else if (title.equals("sotv_url")) {
                UrlData.sotv_url = url;
            } else if (title.equals("living_url")) {
                UrlData.living_url = url;
            } else if (title.equals("sotj_url")) {
                UrlData.sotj_url = url;
            } else if (title.equals("hotwords_url")) {
                UrlData.hotwords_url = url;
            } else if (title.equals("so_url")) {
                UrlData.so_url = url;
            } else if (title.equals("vlist_url")) {
                UrlData.vlist_url = url;
            } else if (title.equals("vset_url")) {
                UrlData.vset_url = url;
            } else if (title.equals("epg_url")) {
                UrlData.epg_url = url;
            } else if (title.equals("reg_url")) {
                UrlData.reg_url = url;
            } else if (title.equals("mark_url")) {
                UrlData.mark_url = url;
            } else if (title.equals("new_itv_commentList_url")) {//新互动静态数据获取地址
                // Fills two fields: hudong_apply_url keeps the value as sent, while
                // new_itv_commentList_url gets a query prefix so callers only append an item id;
                // value X becomes X?app=cbox&itemid=.
                UrlData.hudong_apply_url = url;
                UrlData.new_itv_commentList_url = url + "?app=cbox&itemid=";

            } else if (title.equals("new_itv_index_url")) {//互动列表 url
                // A trailing ? is appended, so value X becomes X? and query parameters can follow
                // directly.
                UrlData.hd01_getHudongList = url + "?";

            } else if (title.equals("new_itv_chatInfo_url")) {//聊天 url
                // Value X becomes X/get?id=, ready for an id to be appended.
                UrlData.hd02_newcharinfo = url + "/get?id=";

            } else if (title.equals("jctj_cms_url")) {
                UrlData.jctj_cms_url = url;
            } else if (title.equals("statistics_getBatch_url")) {
                // statistics_getBatch_url is stored under mac_number_url with no suffix.
                UrlData.mac_number_url = url;
            } else if (title.equals("statistics_update_url")) {
                // Both statistics fields end in ?iid= so an item id can be concatenated; value X
                // becomes X?iid=.
                UrlData.statistics_update_url = url + "?iid=";
            } else if (title.equals("statistics_get_url")) {
                UrlData.statistics_get_url = url + "?iid=";
            } else if (title.equals("new_itv_specialList_url")) {//专题
                // Same suffix as the comment list, so value X becomes X?app=cbox&itemid=.
                UrlData.new_itv_specialList_url = url + "?app=cbox&itemid=";
            } else if (title.equals("new_itv_commentAgree_url")) {//点赞
                UrlData.new_itv_commentAgree_url = url + "?app=cbox&itemid=";
            } else if (title.equals("new_itv_commentPost_url")) {//评论
                // The post address is stored with no suffix, unlike the list, special and agree
                // entries.
                UrlData.new_itv_commentPost_url = url;
            } else if (title.equals("new_itvLive_share_url")) {//分享
                UrlData.itvLive_share_url = url;
            } else if (title.equals("encryption_file_state")) {//加密
                // The three encryption entries are stored as given; nothing in this class reads
                // them back.
                UrlData.encryption_file_state = url;
            } else if (title.equals("encryption_file_version")) {//加密
                UrlData.encryption_file_version = url;
            } else if (title.equals("encryption_file_url")) {//加密
                UrlData.encryption_file_url = url;
            } else if (title.equals("vrh5_sub_str")) {
                UrlData.vrh5_sub_str = url;
            } else if (title.equals("mlive_getLiveInfo_url")) {
                // Last branch; an entry whose title matches none of the branches is skipped with
                // no log or error.
                UrlData.mlive_getLiveInfo_url = url;
            }
        }
    }
}

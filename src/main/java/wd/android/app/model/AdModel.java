/*
 * Fetches ad descriptions over HTTP from URL templates held in static fields of AdStrategyData.
 * Most methods read one template, return early through the listener's onFailure when it is null or
 * empty, fill in placeholders such as {random}, {width}, {height}, {p1} and {p2}, then hand the
 * URL to HttpUtil.exec. A JsonHttpListener typed to AdCommonInfo parses the reply, and its
 * callbacks forward the parsed body or the failure to the caller's OnAdCommonListener. The
 * templates must be stored in AdStrategyData before these methods run; otherwise the request is
 * never sent and failure is reported at once.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.global.AdStrategyData;
import wd.android.app.model.interfaces.IAdModel;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.ui.utils.TimeUtils;

/**
 * Holds no fields of its own, so the only state it reads is the static templates in AdStrategyData
 * at the moment each method runs.
 */
public class AdModel implements IAdModel {

    @Override
    public void initqidongtu(String url) {
        // The URL is sent exactly as passed, with no placeholder substitution, and both callbacks
        // have empty bodies, so the caller receives no result or error from this request.
        HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
            @Override
            protected void onFailure(Throwable tr, AdCommonInfo data) {

            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {

            }
        });
    }

    @Override
    public void initqidongtuxin(String url) {
        // Same as initqidongtu: the URL goes out unchanged and neither callback reports anything
        // back.
        HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
            @Override
            protected void onFailure(Throwable tr, AdCommonInfo data) {

            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {

            }
        });
    }


    @Override
    public void inithudongyetonglan1(int width, int height, final OnAdCommonListener listener) {
        // The template is read on every call, so a value stored in AdStrategyData after start-up
        // is used by the next request.
        String url = AdStrategyData.hu_dong_ad_url1;
        // TextUtils.isEmpty is true for both null and "", so a template that was never set falls
        // through to the else branch instead of throwing on replace.
        if (!TextUtils.isEmpty(url)) {
            // String.replace swaps every literal match and leaves the text unchanged when a
            // placeholder is missing. For example, "w={width}&h={height}&a={p1}" with width 640
            // and height 100 becomes "w=640&h=100&a=". {p1} and {p2} are emptied, so their keys
            // stay in the URL with blank values.
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            // The request runs through HttpUtil, so this method returns before either callback
            // fires; listener must be final to be captured by the anonymous class.
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    // The tr and partly parsed data are dropped, so the caller only learns that
                    // the request failed, not why.
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    // body is whatever JsonHttpListener parsed into AdCommonInfo; statusCode,
                    // headers and the raw json are not passed on.
                    listener.onSuccess(body);
                }
            });
        } else {
            // This failure is reported synchronously, inside the caller's own call, unlike the
            // asynchronous HTTP failure path.
            listener.onFailure();
        }
    }

    @Override
    public void inithudongyetonglan2(int width, int height, final OnAdCommonListener listener) {
        // Same flow as inithudongyetonglan1, but reads the hu_dong_ad_url2 template.
        String url = AdStrategyData.hu_dong_ad_url2;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    /**
     * Takes no size; only {random} and {p1} are filled, so any {width} or {height} in this
     * template is left as literal text.
     */
    @Override
    public void inittoutiaoerjiyelunbotu(String p1, final OnAdCommonListener listener) {
        String url = AdStrategyData.tou_tiao_erjiye_lunbotu;
        if (!TextUtils.isEmpty(url)) {
            // A null p1 must become "" because String.replace throws NullPointerException on a
            // null replacement.
            if (TextUtils.isEmpty(p1))
                p1 = "";

            // With p1 = "abc", "r={random}&p={p1}" becomes "r=" plus the current time value, then
            // "&p=abc".
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{p1}", p1);
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initdianboerjiye_icon_heng(int width, int height, final OnAdCommonListener listener) {
        // Same width, height and blank {p1}/{p2} substitution as the hu_dong methods, applied to
        // the dian_bo_erjiye_icon_heng template.
        String url = AdStrategyData.dian_bo_erjiye_icon_heng;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initdianbotuijianye_tonglanbanner(int width, int height, final OnAdCommonListener listener) {
        // Identical flow, reading the dian_bo_tuijianye_tonglanbanner template.
        String url = AdStrategyData.dian_bo_tuijianye_tonglanbanner;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initshouyexinxiliuguanggao01(final OnAdCommonListener listener) {
        String url = AdStrategyData.shou_ye_xinxiliu_guanggao01;
        if (!TextUtils.isEmpty(url)) {
            // Only {random} is replaced here; a template that also held {width}, {height}, {p1} or
            // {p2} would be sent with those markers still in it.
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond());
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initzhibo_zanting(final OnAdCommonListener listener) {

    }

    @Override
    public void initliveAdPause(String zhibo_zanting) {

    }

    @Override
    public void initshouyexinxiliuguanggao02(final OnAdCommonListener listener) {
        // Same single-placeholder flow as initshouyexinxiliuguanggao01, reading the second feed-ad
        // template field.
        String url = AdStrategyData.shou_ye_xinxiliu_guanggao02;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond());
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initzhiboshouye_icon(int width, int height, final OnAdCommonListener listener) {
        // Same width and height substitution as the other sized requests, using the
        // zhiboshouye_icon template.
        String url = AdStrategyData.zhiboshouye_icon;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void initshuaixuanfuceng_banner(int width, int height, final OnAdCommonListener listener) {
        // Same sized flow, reading the shuai_xuan_fu_ceng_banner template.
        String url = AdStrategyData.shuai_xuan_fu_ceng_banner;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", "");
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void inittoutiaoshouyelunbotu(final OnAdCommonListener listener) {
        String url = AdStrategyData.tou_tiao_shou_ye_lun_bo_tu;
        if (!TextUtils.isEmpty(url)) {
            // As with the other methods that take no size, only the time value is inserted.
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond());
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    /**
     * Unlike the other sized methods, the caller's icon_id fills {p2} while {p1} is still emptied.
     */
    @Override
    public void initbofangqixiangqingfuceng_yedibanner(int width, int height, String icon_id, final OnAdCommonListener listener) {
        String url = AdStrategyData.bofangqixiangqingfuceng_yedibanner;
        if (!TextUtils.isEmpty(url)) {
            // icon_id is reset to "" when null so the later replace call on {p2} cannot throw; an
            // empty icon_id leaves a blank {p2} value.
            if (TextUtils.isEmpty(icon_id))
                icon_id = "";
            // With width 1080, height 160 and icon_id "42", "w={width}&h={height}&a={p1}&b={p2}"
            // becomes "w=1080&h=160&a=&b=42".
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", icon_id);
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }

    /**
     * Same shape as initbofangqixiangqingfuceng_yedibanner, including icon_id going into {p2}, but
     * reads the lanmuzanzhuxiaobanner template field.
     */
    @Override
    public void initbofangqixiangqingfuceng_lanmuzanzhuxiaobanner(int width, int height, String icon_id, final OnAdCommonListener listener) {
        String url = AdStrategyData.bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
        if (!TextUtils.isEmpty(url)) {
            // Null is normalized to "" for the same reason as in the yedibanner method: replace
            // would reject a null replacement.
            if (TextUtils.isEmpty(icon_id))
                icon_id = "";
            url = url.replace("{random}", "" + TimeUtils.currentTimeSecond())
                    .replace("{width}", "" + width)
                    .replace("{height}", "" + height)
                    .replace("{p1}", "")
                    .replace("{p2}", icon_id);
            // Both outcomes reach the same listener, so a caller reusing one listener for several
            // ad requests cannot tell which request a callback belongs to.
            HttpUtil.exec(url, new JsonHttpListener<AdCommonInfo>() {
                @Override
                protected void onFailure(Throwable tr, AdCommonInfo data) {
                    listener.onFailure();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, AdCommonInfo body, JSONObject json, boolean performed) {
                    listener.onSuccess(body);
                }
            });
        } else {
            listener.onFailure();
        }
    }
}

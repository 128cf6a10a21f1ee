package wd.android.app.player;

import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.global.AdStrategyData;
import wd.android.app.global.UrlData;
import wd.android.app.model.EncryptionModel;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.AdLiveCall;
import wd.android.app.player.bean.AdVodAfter;
import wd.android.app.player.bean.AdVodCall;
import wd.android.app.player.bean.Definition;
import wd.android.app.player.bean.LSBitrateInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.app.player.bean.TimeShiftInfo;
import wd.android.app.ui.utils.StringUtils;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

/**
 * 播放器相关数据模型
 * <p>
 * 用于获取直播、点播播放器需要的各种数据的接口，如广告数据，播放支撑数据等
 */
public class CBoxModel implements ICBoxModel {

    /**
     * 从json中获取某个字段
     * <p>
     * 如果json为{@code null}或json不包含该字段，返回{@code null}
     *
     * @param json json
     * @param name 要获取的字段名
     */
    static String getStringOrNull(JSONObject json, String name) throws JSONException {
        // isNull is true for an absent key and for an explicit JSON null, so both give null
        // instead of an exception.
        if (json == null || json.isNull(name)) {
            return null;
        }
        return json.getString(name);
    }

    static void requestPauseAdUrl(String catalog_id, String videoset_id, String video_id, String duration, String url, final GetAdInfoListListener listener) {
        // Every occurrence of each placeholder is replaced, a null id becomes empty, {random}
        // takes the current milliseconds, and the text yes is then appended to whatever the
        // template ends with.
        String urlReplace = url.replace("{random}", System.currentTimeMillis() + "");
        urlReplace = urlReplace.replace("{catalog}", catalog_id == null ? "" : catalog_id);
        urlReplace = urlReplace.replace("{videosetid}", videoset_id == null ? "" : videoset_id);
        urlReplace = urlReplace.replace("{videoid}", video_id == null ? "" : video_id);
        urlReplace = urlReplace.replace("{duration}", duration == null ? "" : duration);
        urlReplace += "yes";

        Log.e("CBoxModel", "暂停广告地址：" + urlReplace);
        HttpUtil.exec(urlReplace, new AdInfoHttpListener(listener));
    }

    static void requestTimeShiftInfo(final String channelKey, final GetTimeShiftInfoListener listener, final int num, final List<TimeShiftInfo> timeShiftInfos) {
        if (TextUtils.isEmpty(UrlData.epg_url)) {
            listener.onFailure();
            return;
        }
        // The date comes from TimeUtils.getRecentDays(num, "yyyyMMdd") and the channel key is
        // appended as given; the callback gets the key, the shared list and num.
        String rurl = UrlData.epg_url + "&d=" + TimeUtils.getRecentDays(num, "yyyyMMdd") + "&c=" + channelKey;
        HttpUtil.exec(rurl, new TimeShiftInfoListener(channelKey, timeShiftInfos, num, listener));
    }

    static void encryptLiveUrls(LiveVdnInfo live, long time, GetLiveEncryptionListener listener) {
        EncryptionModel encryp = new EncryptionModel();
        // A null live info or hls block fails before any address is read.
        if (live == null || live.getHls_url() == null) {
            listener.onFailure();
            return;
        }
        String hls1 = live.getHls_url().getHls1();//正常播放
        String hls4 = live.getHls_url().getHls4();//回看、时移
        String hls6 = live.getHls_url().getHls6();//听电视

        MyLog.e("加密前正常播放的地址为" + hls1);
        MyLog.e("加密前回看、时移的地址为" + hls4);
        MyLog.e("加密前听电视的地址为" + hls6);

        // Each address is parsed into its query parameters, and only amode is used to decide on
        // encryption.
        Map<String, String> hls1Map = StringUtils.URLRequest(hls1);
        String s1 = hls1Map.get("amode");
        Map<String, String> hls4Map = StringUtils.URLRequest(hls4);
        String s4 = hls4Map.get("amode");
        Map<String, String> hls6Map = StringUtils.URLRequest(hls6);
        String s6 = hls6Map.get("amode");
        MyLog.e("hls1Map = " + hls1Map);
        MyLog.e("value = " + s1);
        long seconds = 0;
        // Milliseconds become whole seconds by integer division, so 1500 gives 1; zero or negative
        // time leaves 0.
        if (time > 0) {
            seconds = time / 1000;//将毫秒数转换为秒
        }
        MyLog.e("服务器时间为" + seconds);
        // TextUtils.equals accepts null, so an address without amode, or with any value other than
        // exactly 1, passes through unchanged.
        if (TextUtils.equals(s1, "1")) {
            hls1 = encryp.encryption(hls1, seconds);//加密后的正常播放地址
            // An empty or null encryption result restores the original hls1 from live instead of
            // passing an empty address on.
            if (!TextUtils.isEmpty(hls1)) {
                MyLog.e("加密后正常播放的地址为" + hls1);
            } else {
                hls1 = live.getHls_url().getHls1();
                MyLog.e("加密正常播放的地址失败");
            }
        } else {
            MyLog.e("不需要加密正常播放的地址");
        }

        if (TextUtils.equals(s4, "1")) {
            hls4 = encryp.encryption(hls4, seconds);//加密后的回看、时移地址
            if (!TextUtils.isEmpty(hls4)) {
                MyLog.e("加密后回看、时移的地址为" + hls4);
            } else {
                hls4 = live.getHls_url().getHls4();
                MyLog.e("加密回看、时移的地址失败");
            }
        } else {
            MyLog.e("不需要加密回看、时移的地址");
        }

        if (TextUtils.equals(s6, "1")) {
            hls6 = encryp.encryption(hls6, seconds);//加密后的听电视的地址
            if (!TextUtils.isEmpty(hls6)) {
                MyLog.e("加密后听电视的地址为" + hls6);
            } else {
                hls6 = live.getHls_url().getHls6();
                MyLog.e("加密听电视的地址失败");
            }
        } else {
            MyLog.e("不需要加密听电视的地址");
        }
        // Reached on every path past the null check, so success is reported even when an
        // encryption fell back to the original address.
        listener.onSuccess(hls1, hls4, hls6);
    }

    /**
     * 加载直播，点播、单点专辑前贴片广告
     *
     * @param catId        栏目ID
     * @param videoSetId   专辑ID
     * @param videoId      视频ID
     * @param callList     广告信息集合
     * @param adInfoList   返回贴片广告播放信息
     * @param callRootSize 回调总大小
     * @param listener     监听器
     */
    static void loadPreRollAds(String catId, String videoSetId, String videoId, String duration, final List<AdVodCall> callList,
                               final List<AdInfo> adInfoList, final int callRootSize, final GetAdInfoListListener listener) {
        //判定数据是否获取完
        if (callList == null || callList.size() < 1 || TextUtils.isEmpty(videoId)) {
            // An empty list, including one emptied by earlier rounds, or an empty videoId ends the
            // chain, returning what adInfoList holds and callRootSize unchanged.
            listener.onSuccess(adInfoList, callRootSize);
            return;
        }
        //获取最后的ad
        int size = callList.size() - 1;
        // Entries are taken from the end so a removal never shifts the indexes still to come; size
        // is the index being handled.
        String url = callList.get(size).getUrl();
        //后台下发的接口数据为空的判定，为空则移除最后一个
        if (TextUtils.isEmpty(url)) {
            // The caller's list is changed: with [A, B empty, C empty], two recursive calls remove
            // C and B, then A is requested at index 0.
            callList.remove(size);
            loadPreRollAds(catId, videoSetId, videoId, duration, callList, adInfoList, callRootSize, listener);
            return;
        }

        String urlReplace = url.replace("{random}", System.currentTimeMillis() + "");
        urlReplace = urlReplace.replace("{catalog}", catId == null ? "" : catId);
        urlReplace = urlReplace.replace("{videosetid}", videoSetId == null ? "" : videoSetId);
        urlReplace = urlReplace.replace("{videoid}", videoId == null ? "" : videoId);
        urlReplace = urlReplace.replace("{duration}", duration == null ? "" : duration);
        urlReplace += "yes";

        Log.e("CBoxModel", "前贴片广告地址：" + urlReplace);
        // The callback receives the list, the index handled, every parameter of this call and the
        // shared adInfoList.
        HttpUtil.exec(urlReplace, new AdCallHttpListener(callList, size, catId, videoSetId, videoId, duration, adInfoList, callRootSize, listener));
    }

    /**
     * Same walk as loadPreRollAds over post-roll entries, with AdCallAfterHttpListener as the
     * callback.
     */
    static void loadPostRollAds(String catId, String videoSetId, String videoId, String duration, final List<AdVodAfter> callList,
                                final List<AdInfo> adInfoList, final int callRootSize, final GetAdInfoListListener listener) {
        //判断数据是否获取完
        if (callList == null || callList.size() < 1 || TextUtils.isEmpty(videoId)) {
            listener.onSuccess(adInfoList, callRootSize);
            return;
        }
        //获取相应的ad
        int size = callList.size() - 1;
        String url = callList.get(size).getUrl();
        //后台下发的接口数据为空的判定，为空则移除最后一个
        if (TextUtils.isEmpty(url)) {
            callList.remove(size);
            loadPostRollAds(catId, videoSetId, videoId, duration, callList, adInfoList, callRootSize, listener);
            return;
        }
        String urlReplace = url.replace("{random}", System.currentTimeMillis() + "");
        urlReplace = urlReplace.replace("{catalog}", catId == null ? "" : catId);
        urlReplace = urlReplace.replace("{videosetid}", videoSetId == null ? "" : videoSetId);
        urlReplace = urlReplace.replace("{videoid}", videoId == null ? "" : videoId);
        urlReplace = urlReplace.replace("{duration}", duration == null ? "" : duration);
        urlReplace += "yes";

        Log.e("CBoxModel", "后贴片广告地址：" + urlReplace);
        HttpUtil.exec(urlReplace, new AdCallAfterHttpListener(callList, size, catId, videoSetId, videoId, duration, adInfoList, callRootSize, listener));
    }

    /**
     * 直播贴片广告接口
     *
     * @param channelId    播放直播源的频道ID
     * @param adInfoList   返回贴片广告播放信息
     * @param callRootSize 回调总大小
     * @param listener     监听器{@link GetAdInfoListListener}
     */
    public static void getAdLiveCallInfoList(String channelId, final List<AdLiveCall> callList, final List<AdInfo> adInfoList, final int callRootSize,
                                             final GetAdInfoListListener listener) {
        //判定数据是否获取完
        if (callList == null || callList.size() < 1 || TextUtils.isEmpty(channelId)) {
            listener.onSuccess(adInfoList, callRootSize);
            return;
        }
        //获取最后的ad
        int size = callList.size() - 1;
        String url = callList.get(size).getUrl();
        //后台下发的接口数据为空的判定，为空则移除最后一个
        if (TextUtils.isEmpty(url)) {
            callList.remove(size);
            getAdLiveCallInfoList(channelId, callList, adInfoList, callRootSize, listener);
            return;
        }
        // Only {random} and {channel} are filled and no yes suffix is added; channelId is known
        // non-empty from the check above.
        String urlReplace = url.replace("{random}", System.currentTimeMillis() + "");
        urlReplace = urlReplace.replace("{channel}", channelId);

        HttpUtil.exec(urlReplace, new AdInfoCallback(callList, size, channelId, adInfoList, callRootSize, listener));
    }

    /**
     * 获取广告策略，结果交给{@link AdStrategyChainListener}处理
     *
     * @param listener 监听器{@link GetAdCallAfterInfoListListener}
     */
    public static void getAdLiveCallInfoList(String channelId, final GetAdCallAfterInfoListListener listener) {
        // Fetches the ad strategy first and hands it with the channel to AdStrategyChainListener;
        // an empty channel fails without a request.
        if (TextUtils.isEmpty(channelId))
            listener.onAdStrategyFailure();
        else
            getAdStrategy(new AdStrategyChainListener(channelId, listener));
    }

    /**
     * 直播暂停广告接口
     *
     * @param channelId 播放直播源的频道ID
     * @param listener  监听器{@link GetLivePauseInfoListener}
     */
    public static void getAdLivePauseInfoList(String channelId, final GetLivePauseInfoListener listener) {
        if (TextUtils.isEmpty(AdStrategyData.zhibo_zanting)) {
            listener.onFailure();
            return;
        }
        // This template's {random} takes seconds from TimeUtils.currentTimeSecond, and an empty
        // channel still sends the request with {channel} blanked.
        String urlReplace = AdStrategyData.zhibo_zanting.replace("{random}", TimeUtils.currentTimeSecond() + "");
        urlReplace = urlReplace.replace("{channel}", TextUtils.isEmpty(channelId) ? "" : channelId);

        MyLog.e("url url = " + urlReplace);
        HttpUtil.exec(urlReplace, new LivePauseInfoHttpListener(listener));
    }

    /**
     * 获取广告类定制化信息
     *
     * @param listener {@link GetAdStrategyListener}
     */
    public static void getAdStrategy(final GetAdStrategyListener listener) {
        if (TextUtils.isEmpty(UrlData.ad_config_pad_url)) {
            listener.onFailure();
            return;
        }
        HttpUtil.exec(UrlData.ad_config_pad_url, new AdStrategyHttpListener(listener));
    }

    /**
     * 点播各种广告接口
     * <p>
     * {@code listener}为{@link GetVodAdInfoListListener}及其子类监听器
     *
     * @param catalog_id 栏目ID
     * @param videoId    视频ID
     * @param videoSetId 专辑ID
     * @param listener   监听器{@link GetVodAdInfoListListener}的子类
     */
    public static void getAdVodInfoList(String catalog_id, String videoId, String videoSetId, String duration, final GetVodAdInfoListListener listener) {
        // No inputs are checked here; the ids and listener travel in AdStrategyCallback until the
        // strategy response arrives.
        getAdStrategy(new AdStrategyCallback(catalog_id, videoId, videoSetId, duration, listener));
    }

    /**
     * 获取加密过后的vdn地址
     * <p>
     * 地址参数amode为1时才加密
     *
     * @param live     vdn信息
     * @param listener 加密地址的监听器
     */
    public static void getEncryptionUrl(LiveVdnInfo live, final GetLiveEncryptionListener listener) {
        MyLog.e("开启防盗链");
        // The local clock is read before the server-time request and handed to its callback with
        // the live info.
        final long time = TimeUtils.currentTimeMillis();
        // Without flv info there is no server-time address, so local time is used directly; a null
        // live then fails inside encryptLiveUrls.
        if (live == null || live.getFlv_url() == null) {
            encryptLiveUrls(live, time, listener);
            return;
        }
        String url = live.getFlv_url().getFlv5();
        // flv5 serves only as the address asked for server time; an empty one makes
        // requestServerTime report failure to the callback.
        requestServerTime(url, new LiveServerTimeCallback(live, listener, time));
    }

    /**
     * 直播回看版权信息接口
     *
     * @param channel 频道的英文名
     * @param time    时间
     */
    public static void getLiveBackCopyrightInfo(String channel, String time, final GetLiveBackInfoListener listener) {
        if (TextUtils.isEmpty(UrlData.bq_url)) {
            listener.onFailure();
            return;
        }
        // A ? is added here before channel and time, which are appended as given, so bq_url is
        // expected to carry no query string.
        StringBuilder urlBuilder = new StringBuilder(UrlData.bq_url);
        urlBuilder.append("?channel=");
        urlBuilder.append(channel);
        urlBuilder.append("&client=androidapp");
        urlBuilder.append("&starttime=");
        urlBuilder.append(time);
        HttpUtil.exec(urlBuilder.toString(), new LiveBackInfoHttpListener(listener));
    }

    /**
     * 获取直播策略接口
     *
     * @param listener 监听器{@link GetLiveStrategyListener}
     */
    public static void getLiveStrategy(final GetLiveStrategyListener listener) {
        if (TextUtils.isEmpty(UrlData.live_config_pad_url)) {
            // This listener's failure takes an argument, passed as null when no request was made.
            listener.onFailure(null);
            return;
        }
        HttpUtil.exec(UrlData.live_config_pad_url, new LiveStrategyHttpListener(listener));
    }

    /**
     * 直播地址接口
     *
     * @param channel  直播源关键字
     * @param listener 直播地址监听器{@link GetLiveVdnInfoListener}
     */
    public static void getLiveVdnInfo(String channel, final GetLiveVdnInfoListener listener) {
        if (TextUtils.isEmpty(channel)) {
            listener.onFailure();
            return;
        }

        if (TextUtils.isEmpty(UrlData.live_vdn_url)) {
            listener.onFailure();
            return;
        }

        // channel= is appended directly, so live_vdn_url must already end where a parameter can
        // follow, such as after ? or &.
        StringBuilder urlBuilder = new StringBuilder(UrlData.live_vdn_url);
        urlBuilder.append("channel=");
        urlBuilder.append(channel);

        MyLog.e("直播vdn = " + urlBuilder.toString());
        HttpUtil.exec(urlBuilder.toString(), new LiveVdnInfoHttpListener(listener));
    }

    /**
     * 获取时移信息列表
     *
     * @param num         请求前num天的时移数据
     * @param channel_key 频道关键字
     * @param listener    监听器
     */
    public static void getTimeShiftInfoList(final String channel_key, final int num, final GetTimeShiftInfoListener listener) {
        // Each call starts a fresh list for the callback chain, and the caller's listener is
        // wrapped in NullSafeTimeShiftInfoListener.
        List<TimeShiftInfo> timeShiftInfos = ObjectUtil.newArrayList();
        requestTimeShiftInfo(channel_key, new NullSafeTimeShiftInfoListener(listener), num, timeShiftInfos);
    }

    /**
     * 点播M3U8模式接口
     *
     * @param vdn_url  vdn地址
     * @param listener 获取M3U8播放信息的监听器{@link GetVodModeM3U8Listener}
     */
    public static void getVodModeM3U8(String vdn_url, final GetVodModeM3U8Listener listener) {
        if (TextUtils.isEmpty(vdn_url)) {
            listener.onFailure();
            return;
        }
        // vdn_url is requested exactly as given, with no base or parameters added.
        HttpUtil.exec(vdn_url, new VodM3u8HttpListener(listener));
    }

    /**
     * 点播vdn地址接口
     *
     * @param pid      节目ID
     * @param listener 点播vdn地址监听器{@link GetVodVdnInfoListener}
     */
    public static void getVodVdnInfo(String pid, final GetVodVdnInfoListener listener) {
        if (TextUtils.isEmpty(pid)) {
            listener.onFailure();
            return;
        }

        if (TextUtils.isEmpty(UrlData.vod_vdn_url)) {
            listener.onFailure();
            return;
        }

        // As with the live address, pid= is appended directly after vod_vdn_url.
        StringBuilder urlBuilder = new StringBuilder(UrlData.vod_vdn_url);
        urlBuilder.append("pid=");
        urlBuilder.append(pid);

        HttpUtil.exec(urlBuilder.toString(), new VodVdnInfoCallback(listener));
    }

    public static void requestServerTime(String serverUrl, final GetLiveServerTimeListener listener) {
        // A null listener drops the request silently, since there is nothing to report to.
        if (listener == null)
            return;
        if (TextUtils.isEmpty(serverUrl)) {
            listener.onFailure();
            return;
        }
        MyLog.e("获取服务器时间地址为" + serverUrl);
        HttpUtil.exec(serverUrl, new LiveServerTimeHttpListener(listener));
    }

    /**
     * Copies the seven bitrate values of a live strategy into the shared Definition constants,
     * changing them for every user of Definition; a null strategy or bitrate block leaves the
     * previous values.
     */
    public static void updateDefinition(LiveStrategy ls) {
        if (ls == null || ls.getBitrate_info() == null)
            return;
        LSBitrateInfo bi = ls.getBitrate_info();
        Definition.AD.setT(bi.getAD());
        Definition.HD.setT(bi.getHD());
        Definition.HSD.setT(bi.getHSD());
        Definition.LD.setT(bi.getLD());
        Definition.PD.setT(bi.getPD());
        Definition.SD.setT(bi.getSD());
        Definition.STD.setT(bi.getSTD());
    }
}

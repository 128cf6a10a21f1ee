/*
 * Loads the ad strategy and the pre-roll, post-roll and pause ad entries for a video, looks up
 * video info by pid, and downloads and parses M3U8 playlists. All network work goes through
 * asynchronous HttpUtil calls that report to listener callbacks. getAdVodInfoList runs its stages
 * strictly in sequence: strategy, pre-roll list, post-roll list, pause ad, and only then
 * onAdInfoListSuccess. The pre-roll and post-roll lists are consumed from their last element by
 * recursion, so once videoId is non-empty the list passed in ends up empty. Playlist text becomes
 * one VodM3u8 per BANDWIDTH line, with a Definition picked from bandwidth thresholds, and the
 * max/min helpers scan that list.
 */
package wd.android.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.android.wonderokhttp.utils.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SortVodM3u8Order;
import wd.android.app.bean.VodM3u8;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.AdPadStrategy;
import wd.android.app.player.bean.AdStrategy;
import wd.android.app.player.bean.AdVodAfter;
import wd.android.app.player.bean.AdVodCall;
import wd.android.app.player.bean.Definition;
import wd.android.app.player.bean.VodVdnInfo;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.StringUtils;
import wd.android.util.util.ObjectUtil;

public class VodModel implements IVodModel {

    /**
     * 获取广告策略
     */
    @Override
    public void getAdStrategy(final GetAdStrategyListener listener) {
        // An empty config URL fails inside this call, before any request is made.
        if (TextUtils.isEmpty(UrlData.ad_config_pad_url)) {
            listener.onFailure();
            return;
        }
        // The parsed AdStrategy is passed on unchecked; getAdVodInfoList treats a null strategy as
        // a failure.
        HttpUtil.exec(UrlData.ad_config_pad_url, new JsonHttpListener<AdStrategy>() {
            @Override
            protected void onFailure(Throwable error, AdStrategy result) {
                listener.onFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdStrategy result, JSONObject json, boolean flag) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * Each call requests the ad for the last entry of adVodAfterList, removes that entry and
     * recurses. adInfos collects the parsed ads and adTotalDuration carries the running sum of
     * their durations. The listener is called once the list is empty.
     */
    @Override
    public void getAdVodAfterInfoList(final String catalog, final String videoSetId, final String videoId, final String duration, final List<AdVodAfter> adVodAfterList, final List<AdInfo> adInfos, final int adTotalDuration, final GetAdInfoListListener listener) {
        // This is the base case. An empty videoId ends the walk at once, skipping any remaining
        // entries without requests.
        if (adVodAfterList == null || adVodAfterList.size() < 1 || TextUtils.isEmpty(videoId)) {
            listener.onSuccess(adInfos, adTotalDuration);
            return;
        }
        // Handling the last element means remove(tempLen) needs no index shifting. The list
        // shrinks by one on every path, which guarantees the recursion ends.
        final int tempLen = adVodAfterList.size() - 1;
        String url = adVodAfterList.get(tempLen).getUrl();
        // An entry without a URL is dropped without a request, and the total is left unchanged.
        if (TextUtils.isEmpty(url)) {
            adVodAfterList.remove(tempLen);
            getAdVodAfterInfoList(catalog, videoSetId, videoId, duration, adVodAfterList, adInfos, adTotalDuration, listener);
            return;
        }
        // String.replace fills every occurrence of each placeholder, and null arguments become
        // empty strings. {random} gets the current milliseconds, so repeated requests use distinct
        // URLs.
        url = url.replace("{random}", "" + System.currentTimeMillis()).replace("{catalog}", (catalog == null) ? "" : catalog).replace("{videosetid}", (videoSetId == null) ? "" : videoSetId).replace("{videoid}", (videoId == null) ? "" : videoId).replace("{duration}", (duration == null) ? "" : duration);
        // The suffix is appended after the substitutions, so it is never touched by placeholder
        // replacement.
        url = url + "yes";
        Log.e("lkr","后贴片广告地址："+url);
        HttpUtil.exec(url, new JsonHttpListener<AdInfo>() {
            @Override
            protected void onFailure(Throwable error, AdInfo result) {
                // A failed request drops only its entry and continues, so one bad ad does not stop
                // the chain and adds nothing to the total.
                adVodAfterList.remove(tempLen);
                getAdVodAfterInfoList(catalog, videoSetId, videoId, duration, adVodAfterList, adInfos, adTotalDuration, listener);
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject json, boolean flag) {
                // countDownTime is the cumulative time up to the end of this ad. For example, with
                // a running total of 30 and an ad duration of "15", the ad gets countdown 45 and
                // the next call receives 45.
                int addDuration = 0;
                if (adInfo != null) {
                    addDuration = Utility.getIntFromString(adInfo.getDuration());
                    adInfo.setCountDownTime(adTotalDuration + addDuration);
                    adInfos.add(adInfo);
                }
                // A null ad still removes its entry, but adds nothing to the list or the total.
                adVodAfterList.remove(tempLen);
                getAdVodAfterInfoList(catalog, videoSetId, videoId, duration, adVodAfterList, adInfos, adTotalDuration + addDuration, listener);
            }
        });
    }

    /**
     * This works the same way as getAdVodAfterInfoList but walks the pre-roll list. It consumes
     * the list from its end, absorbs failed requests and accumulates cumulative countdowns.
     */
    @Override
    public void getAdVodCallInfoList(final String catalog, final String videoSetId, final String videoId, final String duration, final List<AdVodCall> adVodCallList, final List<AdInfo> adInfos, final int adTotalDuration, final GetAdInfoListListener listener) {
        if (adVodCallList == null || adVodCallList.size() < 1 || TextUtils.isEmpty(videoId)) {
            listener.onSuccess(adInfos, adTotalDuration);
            return;
        }
        // Removing the last index on every path shrinks the list until the base case above
        // reports.
        final int tempLen = adVodCallList.size() - 1;
        String url = adVodCallList.get(tempLen).getUrl();
        if (TextUtils.isEmpty(url)) {
            adVodCallList.remove(tempLen);
            getAdVodCallInfoList(catalog, videoSetId, videoId, duration, adVodCallList, adInfos, adTotalDuration, listener);
            return;
        }
        url = url.replace("{random}", "" + System.currentTimeMillis()).replace("{catalog}", (catalog == null) ? "" : catalog).replace("{videosetid}", (videoSetId == null) ? "" : videoSetId).replace("{videoid}", (videoId == null) ? "" : videoId).replace("{duration}", (duration == null) ? "" : duration);
        url = url + "yes";
        Log.e("lkr","前贴片广告地址："+url);
        HttpUtil.exec(url, new JsonHttpListener<AdInfo>() {
            @Override
            protected void onFailure(Throwable error, AdInfo result) {
                adVodCallList.remove(tempLen);
                getAdVodCallInfoList(catalog, videoSetId, videoId, duration, adVodCallList, adInfos, adTotalDuration, listener);
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject json, boolean flag) {
                int addDuration = 0;
                if (adInfo != null) {
                    addDuration = Utility.getIntFromString(adInfo.getDuration());
                    adInfo.setCountDownTime(adTotalDuration + addDuration);
                    adInfos.add(adInfo);
                }
                adVodCallList.remove(tempLen);
                getAdVodCallInfoList(catalog, videoSetId, videoId, duration, adVodCallList, adInfos, adTotalDuration + addDuration, listener);
            }
        });
    }

    /**
     * Requests all three ad kinds.
     */
    @Override
    public void getAdVodInfoList(String catalog, String videoSetId, String videoId, String duration, final GetVodAdInfoListListener listener) {
        getAdVodInfoList(catalog, videoSetId, videoId, duration, true, true, true, listener);
    }

    /**
     * Each stage starts only from the previous stage's listener. A disabled stage receives a null
     * list or URL, so it completes at once with no requests. The only failure reported is
     * onAdStrategyFailure; failures of individual ads are absorbed by the stages.
     */
    @Override
    public void getAdVodInfoList(final String catalog, final String videoSetId, final String videoId, final String duration, final boolean hasAdCall, final boolean hasAdAfter, final boolean hasAdPause, final GetVodAdInfoListListener listener) {
        getAdStrategy(new GetAdStrategyListener() {
            @Override
            public void onFailure() {
                listener.onAdStrategyFailure();
            }

            @Override
            public void onSuccess(AdStrategy adStrategy) {
                // A null strategy, or one without the cbox_ipad section, is routed to onFailure,
                // which reports onAdStrategyFailure.
                if (adStrategy == null) {
                    onFailure();
                    return;
                }
                final AdPadStrategy adPadStrategy = adStrategy.getCbox_ipad();
                if (adPadStrategy == null) {
                    onFailure();
                    return;
                }
                List<AdVodCall> adVodCallList = null;
                if (hasAdCall)
                    adVodCallList = adPadStrategy.getVodAdCall();
                // Each stage gets a fresh list and a total of 0, so pre-roll and post-roll
                // countdowns are counted independently from zero.
                getAdVodCallInfoList(catalog, videoSetId, videoId, duration, adVodCallList, new ArrayList<AdInfo>(), 0, new GetAdInfoListListener() {
                    @Override
                    public void onSuccess(List<AdInfo> adInfos, int adTotalDuration) {
                        listener.onAdCallInfoListSuccess(adInfos, adTotalDuration);
                        List<AdVodAfter> adVodAfterList = null;
                        if (hasAdAfter)
                            adVodAfterList = adPadStrategy.getVodAdAfter();
                        getAdVodAfterInfoList(catalog, videoSetId, videoId, duration, adVodAfterList, new ArrayList<AdInfo>(), 0, new GetAdInfoListListener() {
                            @Override
                            public void onSuccess(List<AdInfo> adInfos, int adTotalDuration) {
                                listener.onAdAfterInfoListSuccess(adInfos, adTotalDuration);
                                String vodAdPause = null;
                                if (hasAdPause)
                                    vodAdPause = adPadStrategy.getVodAdPause();
                                // The pause stage passes a null list when it has no URL or its
                                // request fails. onAdInfoListSuccess comes right after the pause
                                // result, as the final callback.
                                getAdVodPauseInfoList(catalog, videoSetId, videoId, duration, vodAdPause, new GetAdInfoListListener() {
                                    @Override
                                    public void onSuccess(List<AdInfo> adInfos, int adTotalDuration) {
                                        listener.onAdPauseInfoListSuccess(adInfos, adTotalDuration);
                                        listener.onAdInfoListSuccess();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * At most one pause ad is fetched, and the reported total is always 0. The listener gets null
     * on an empty URL or a failed request, and a list on success.
     */
    @Override
    public void getAdVodPauseInfoList(String catalog, String videoSetId, String videoId, String duration, String vodAdPause, final GetAdInfoListListener listener) {
        if (TextUtils.isEmpty(vodAdPause)) {
            listener.onSuccess(null, 0);
            return;
        }
        String url = vodAdPause;
        url = url.replace("{random}", "" + System.currentTimeMillis()).replace("{catalog}", (catalog == null) ? "" : catalog).replace("{videosetid}", (videoSetId == null) ? "" : videoSetId).replace("{videoid}", (videoId == null) ? "" : videoId).replace("{duration}", (duration == null) ? "" : duration);
        url = url + "yes";
        Log.e("lkr","暂停广告地址："+url);
        HttpUtil.exec(url, new JsonHttpListener<AdInfo>() {
            @Override
            protected void onFailure(Throwable error, AdInfo result) {
                listener.onSuccess(null, 0);
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject json, boolean flag) {
                // A null parsed ad yields an empty list rather than null, so callers see null,
                // empty or one-element lists.
                List<AdInfo> adInfos = ObjectUtil.newArrayList();
                if (adInfo != null) {
                    adInfos.add(adInfo);
                }
                listener.onSuccess(adInfos, 0);
            }
        });
    }

    /**
     * The sort criterion lives in SortVodM3u8Order. When order is true, the sorted list is
     * reversed before it is delivered.
     */
    @Override
    public void getVodM3U8List(String url, final boolean order, final GetVodM3U8ListListener listener) {
        getVodModeM3U8(url, new GetVodModeM3U8Listener() {
            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(String result) {
                List<VodM3u8> vodM3u8List = parseM3u8(result);
                Collections.sort(vodM3u8List, new SortVodM3u8Order());
                if (order)
                    Collections.reverse(vodM3u8List);
                listener.onSuccess(vodM3u8List);
            }
        });
    }

    /**
     * An empty URL fails inside this call. The response body is decoded as UTF-8 text through
     * parseResponse instead of being parsed as JSON.
     */
    @Override
    public void getVodModeM3U8(String url, final GetVodModeM3U8Listener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onFailure();
            return;
        }
        HttpUtil.exec(url, new BaseHttpListener<String>() {
            @Override
            protected void onFailure(Throwable error, String result) {
                listener.onFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, String result, JSONObject json, boolean flag) {
                listener.onSuccess(result);
            }

            @Override
            public String parseResponse(byte[] bytes) throws Throwable {
                return Utils.getString(bytes, "UTF-8");
            }
        });
    }

    /**
     * The pid is concatenated straight after vod_vdn_url as "pid=...", so that URL must already
     * end ready to take a query parameter. An empty pid or URL fails inside this call.
     */
    @Override
    public void getVodVdnInfo(String pid, final GetVodVdnInfoListener listener) {
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(UrlData.vod_vdn_url)) {
            listener.onFailure();
            return;
        }
        HttpUtil.exec(UrlData.vod_vdn_url + "pid=" + pid, new JsonHttpListener<VodVdnInfo>() {

            @Override
            protected void onFailure(Throwable error, VodVdnInfo result) {
                listener.onFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, VodVdnInfo result, JSONObject json, boolean flag) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * 解析M3U8
     */
    @Override
    public List<VodM3u8> parseM3u8(String m3u8_Data) {
        // Reads the text line by line. Each line containing BANDWIDTH starts an entry, and the
        // line after it is taken as that entry's URL. Entries keep playlist order. Any exception,
        // such as null input, stops parsing, and the entries found so far are returned.
        String temp = "";
        String temp2 = "";
        String url = "";
        int bandwidth = 0;
        Definition cdefinition;
        List<VodM3u8> m3u8l = new ArrayList<>();
        ByteArrayInputStream inStream = null;
        InputStreamReader isr = null;
        BufferedReader buffreader = null;
        try {
            // getBytes and InputStreamReader both use the platform default charset, so encoding
            // and decoding match.
            inStream = new ByteArrayInputStream(m3u8_Data.getBytes());
            isr = new InputStreamReader(inStream);
            buffreader = new BufferedReader(isr);
            temp = buffreader.readLine();
            while (temp != null) {
                if (temp.contains("BANDWIDTH")) {
                    // The value is taken from the second comma-separated field. For example,
                    // "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1200000" gives 1200000. If
                    // BANDWIDTH comes first, the second attribute's value is used instead. A line
                    // without a comma throws, which ends parsing.
                    String[] imsg = temp.split(",");
                    temp2 = imsg[1].trim().split("=")[1];
                    bandwidth = StringUtils.toInt(temp2);
                    // Reading the URL here means the loop's next readLine moves past it. At end of
                    // input the URL is null.
                    url = buffreader.readLine();
                    // The thresholds are in thousands after integer division. 1200000/1000 = 1200,
                    // which is at least 900 but below 1600, so it gives SD. Values of 1600 and up
                    // give HSD, 600–899 give HD, 300–599 give STD, and anything lower gives LD.
                    if (bandwidth/1000 >= 1600) {
                        cdefinition = Definition.HSD;
                    } else if (bandwidth/1000 >= 900) {
                        cdefinition = Definition.SD;
                    } else if (bandwidth/1000 >= 600) {
                        cdefinition = Definition.HD;
                    } else if (bandwidth/1000 >= 300) {
                        cdefinition = Definition.STD;
                    } else {
                        cdefinition = Definition.LD;
                    }
                    VodM3u8 m = new VodM3u8();
                    m.setBandWith(bandwidth);
                    m.setBitrateUrl(url);
                    m.setDefinition(cdefinition);
                    m3u8l.add(m);
                }
                temp = buffreader.readLine();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Readers are closed outer first, and a close failure is only printed, so the parsed
            // list is still returned.
            try {
                if (buffreader != null)
                    buffreader.close();
                if (isr != null)
                    isr.close();
                if (inStream != null)
                    inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return m3u8l;
    }

    /**
     * 取最高宽带
     */
    @Override
    public VodM3u8 parseM3u8Max(String m3u8_Data) {
        // The strict comparison keeps the first of equal bandwidths. The result is null when
        // nothing was parsed.
        VodM3u8 max = null;
        List<VodM3u8> vodM3u8List = parseM3u8(m3u8_Data);
        for (int i = 0; i < vodM3u8List.size(); i++) {
            VodM3u8 vodM3u8 = vodM3u8List.get(i);
            max = (max == null || vodM3u8.getBandWith() > max.getBandWith()) ? vodM3u8 : max;
        }
        return max;
    }

    /**
     * 取最低宽带
     */
    @Override
    public VodM3u8 parseM3u8Min(String m3u8_Data) {
        // The strict comparison keeps the first of equal bandwidths. The result is null when the
        // playlist yields no entries.
        VodM3u8 min = null;
        List<VodM3u8> vodM3u8List = parseM3u8(m3u8_Data);
        for (int i = 0; i < vodM3u8List.size(); i++) {
            VodM3u8 vodM3u8 = vodM3u8List.get(i);
            min = (min == null || vodM3u8.getBandWith() < min.getBandWith()) ? vodM3u8 : min;
        }
        return min;
    }

}

/*
 * Post-roll counterpart of AdCallHttpListener, identical except that it continues through
 * CBoxModel.loadPostRollAds. Every response consumes one pending entry by position and re-enters
 * the loader with the same result list, so the accumulated adInfoList and baseDuration travel
 * along the chain.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.tool.Utility;

/**
 * 播放后广告 http 请求回调，逐个加载并累计倒计时
 *
 */

final class AdCallAfterHttpListener extends JsonHttpListener<AdInfo> {
    final List preRollInfoList;
    final int index;
    final  String channelId;
    final String token;
    final      String contentId;
    final      String userId;
    final  List adInfoList;
    /**
     * Sum of the durations of the ads already added; the post-roll chain started by
     * AdCallInfoListener begins at 0.
     */
    final int baseDuration;
   final     ICBoxModel.GetAdInfoListListener listener;

    AdCallAfterHttpListener(List preRollInfoList, int index, String channelId, String token, String userId, String contentId, List adInfoList, int baseDuration, ICBoxModel.GetAdInfoListListener listener) {
        this.preRollInfoList = preRollInfoList;
        this.index = index;
        this.channelId = channelId;
        this.token = token;
        this.userId = userId;
        this.contentId = contentId;
        this.adInfoList = adInfoList;
        this.baseDuration = baseDuration;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject responseJsonObject, boolean isArray) {

        int limitedTime = 0;
        if (adInfo != null) {
            // A duration that is not an integer counts as 0.
            limitedTime = Utility.getIntFromString(adInfo.getDuration());
            // Example: base 20 and duration "abc" parse to 0, so the countdown stays 20 and the ad
            // is still added to the list.
            adInfo.setCountDownTime(baseDuration + limitedTime);
            adInfoList.add(adInfo);
        }
        // Removal happens in both paths before the next load, so the pending list shrinks by one
        // per response.
        preRollInfoList.remove(index);
        CBoxModel.loadPostRollAds(channelId, token, userId, contentId, preRollInfoList, adInfoList, baseDuration + limitedTime, listener);
    }

    @Override
    protected void onFailure(Throwable throwable, AdInfo adInfo) {
        preRollInfoList.remove(index);
        CBoxModel.loadPostRollAds(channelId, token, userId, contentId, preRollInfoList, adInfoList, baseDuration, listener);
    }
}

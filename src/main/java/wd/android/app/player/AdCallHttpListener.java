/*
 * Callback for one pre-roll ad request in the chain run by CBoxModel.loadPreRollAds. Each response
 * removes its entry from the shared pending list and calls loadPreRollAds again with the shared
 * result list and an updated countdown base, so ads are fetched one at a time and collected in
 * order.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.tool.Utility;

/**
 * 广告 http 请求回调，逐个加载并累计倒计时
 */
final class AdCallHttpListener extends JsonHttpListener<AdInfo> {

   /**
    * Raw list shared with the loader and mutated here; index must be a valid position in it, or
    * remove throws IndexOutOfBoundsException.
    */
   final List preRollInfoList;
   final int index;
   final String channelId;
   final String token;
    final String contentId;
     final String userId;
    final List adInfoList;
  final int baseDuration;
   final   ICBoxModel.GetAdInfoListListener listener;

    AdCallHttpListener(List preRollInfoList, int index, String channelId, String token, String userId, String contentId, List adInfoList, int baseDuration, ICBoxModel.GetAdInfoListListener listener) {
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
            // A duration that is not a decimal integer string counts as 0.
            limitedTime = Utility.getIntFromString(adInfo.getDuration());
            // The countdown is cumulative: with base 0 and durations "15" then "10", the first ad
            // gets 15 and the second gets 25.
            adInfo.setCountDownTime(baseDuration + limitedTime);
            adInfoList.add(adInfo);
        }
        preRollInfoList.remove(index);
        CBoxModel.loadPreRollAds(channelId, token, userId, contentId, preRollInfoList, adInfoList, baseDuration + limitedTime, listener);
    }

    @Override
    protected void onFailure(Throwable throwable, AdInfo adInfo) {
        // A failed request adds nothing to the list and leaves the base unchanged.
        preRollInfoList.remove(index);
        CBoxModel.loadPreRollAds(channelId, token, userId, contentId, preRollInfoList, adInfoList, baseDuration, listener);
    }


}

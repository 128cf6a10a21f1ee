/*
 * Turns the ad reply into a call to the ICBoxModel.GetAdInfoListListener. Success gives a list of
 * zero or one ad plus its parsed duration, and failure gives a null list and 0. Both outcomes go
 * through onSuccess.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.tool.Utility;

/**
 * 暂停广告http请求：应答中的广告连同其时长放入列表回调，失败时回调空列表
 */
final class AdInfoHttpListener extends JsonHttpListener<AdInfo> {

    final ICBoxModel.GetAdInfoListListener listener;

    AdInfoHttpListener(ICBoxModel.GetAdInfoListListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject responseJsonObject, boolean isArray) {
        List<AdInfo> adInfoList = new ArrayList<AdInfo>();
        int duration = 0;
        if (adInfo != null) {
            // A missing or non-numeric duration parses to 0, and the ad's countdown starts from
            // that same value.
            duration = Utility.getIntFromString(adInfo.getDuration());
            adInfo.setCountDownTime(duration);
            adInfoList.add(adInfo);
        }
        listener.onSuccess(adInfoList, duration);
    }

    @Override
    protected void onFailure(Throwable throwable, AdInfo adInfo) {
        // The listener cannot tell a failure from a reply by its method, only by the null list.
        listener.onSuccess(null, 0);
    }
}

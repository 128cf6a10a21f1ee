/*
 * Ends an ad request step without data: whether the HTTP call succeeds or fails, the wrapped
 * listener gets a null list and a zero time, and any parsed AdInfo is discarded.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;

//广告http请求，无论成败都回调空列表
final class EmptyAdInfoHttpListener extends JsonHttpListener<AdInfo> {

    final   ICBoxModel.GetAdInfoListListener listener;


    EmptyAdInfoHttpListener(ICBoxModel.GetAdInfoListListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(int statusCode, final Map<String, String> headers, AdInfo adInfo, JSONObject responseJsonObject, boolean isArray) {
        // Receivers must accept a null list here, not an empty one.
        listener.onSuccess(null, 0);
    }

    @Override
    protected void onFailure(Throwable throwable, final AdInfo adInfo) {
        listener.onSuccess(null, 0);
    }
}

/*
 * Maps the pause-ad callbacks of JsonHttpListener onto GetLivePauseInfoListener through paired
 * handle methods. It drops the status, headers, raw JSON, cache flag and the failure Throwable.
 * The AdInfo is passed on without a check; LivePauseInfoCallback skips a null one and still
 * reports success.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;

/**
 * Delivers a single AdInfo to GetLivePauseInfoListener.
 */
final class LivePauseInfoHttpListener extends JsonHttpListener<AdInfo>
{
    final ICBoxModel.GetLivePauseInfoListener listener;

    LivePauseInfoHttpListener(final ICBoxModel.GetLivePauseInfoListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject jsonobject, boolean cache)
    {
        listener.onSuccess(adInfo);
    }

    protected void handleFailure(Throwable throwable, AdInfo adInfo)
    {
        // A failed request carries no detail to the listener, and LivePauseInfoCallback treats it
        // the same as having no pause ad.
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, AdInfo responseObject)
    {
        handleFailure(throwable, responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo responseObject, JSONObject jsonobject, boolean cache)
    {
        handleSuccess(statusCode, headers, responseObject, jsonobject, cache);
    }
}

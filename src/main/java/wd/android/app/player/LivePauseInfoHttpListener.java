package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;

/**
 * Delivers a single AdInfo to GetLivePauseInfoListener. The response object must be an AdInfo or
 * the cast throws.
 */
final class LivePauseInfoHttpListener extends JsonHttpListener
{
    final ICBoxModel.GetLivePauseInfoListener listener;

    LivePauseInfoHttpListener(final ICBoxModel.GetLivePauseInfoListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, AdInfo adInfo, JSONObject jsonobject, boolean paramBoolean)
    {
        listener.onSuccess(adInfo);
    }

    /**
     * The throwable and any partial AdInfo are dropped.
     */
    protected void handleFailure(Throwable throwable, AdInfo adInfo)
    {
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, Object responseObject)
    {
        handleFailure(throwable, (AdInfo) responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map headers, Object responseObject, JSONObject jsonobject, boolean paramBoolean)
    {
        handleSuccess(statusCode, headers, (AdInfo) responseObject, jsonobject, paramBoolean);
    }
}

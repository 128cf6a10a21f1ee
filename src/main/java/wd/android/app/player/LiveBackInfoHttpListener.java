/*
 * Adapts JsonHttpListener's callbacks for the live-back VDN request to GetLiveBackInfoListener,
 * with each override delegating to a handle method. Status code, headers, raw JSON and the cache
 * flag are ignored. Failures reach the listener without their Throwable, so LiveBackInfoCallback
 * sees only the parsed LiveVdnInfo, which it checks for null itself, or a bare failure.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.LiveVdnInfo;

/**
 * Passes the parsed LiveVdnInfo to GetLiveBackInfoListener.
 */
final class LiveBackInfoHttpListener extends JsonHttpListener<LiveVdnInfo>
{
    final ICBoxModel.GetLiveBackInfoListener listener;

    LiveBackInfoHttpListener(final ICBoxModel.GetLiveBackInfoListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, LiveVdnInfo liveVdnInfo, JSONObject jsonobject, boolean cache)
    {
        listener.onSuccess(liveVdnInfo);
    }

    protected void handleFailure(Throwable throwable, LiveVdnInfo liveVdnInfo)
    {
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, LiveVdnInfo responseObject)
    {
        handleFailure(throwable, responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveVdnInfo responseObject, JSONObject jsonobject, boolean cache)
    {
        handleSuccess(statusCode, headers, responseObject, jsonobject, cache);
    }
}

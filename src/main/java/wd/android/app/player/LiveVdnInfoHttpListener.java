/*
 * Carries the live VDN HTTP result to GetLiveVdnInfoListener, with each JsonHttpListener override
 * forwarding to a handle method. The success path passes the parsed LiveVdnInfo without a check.
 * The failure path drops the Throwable and any partly parsed object. LiveVdnCallback, which
 * implements that interface, treats a null LiveVdnInfo the same as a failure, so both paths can
 * end in its onFailure.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.LiveVdnInfo;

/**
 * Same shape as LiveBackInfoHttpListener, but for GetLiveVdnInfoListener.
 */
final class LiveVdnInfoHttpListener extends JsonHttpListener<LiveVdnInfo>
{
    final ICBoxModel.GetLiveVdnInfoListener listener;

    LiveVdnInfoHttpListener(final ICBoxModel.GetLiveVdnInfoListener listener)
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

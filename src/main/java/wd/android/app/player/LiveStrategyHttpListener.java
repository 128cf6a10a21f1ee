/*
 * Connects the live-strategy HTTP request to GetLiveStrategyListener. On success,
 * CBoxModel.updateDefinition receives the parsed strategy before the listener does, so that update
 * always comes first. On failure, any partly parsed strategy is passed on rather than dropped,
 * unlike the other HTTP listeners in this package.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.LiveStrategy;

final class LiveStrategyHttpListener extends JsonHttpListener<LiveStrategy>
{
    final ICBoxModel.GetLiveStrategyListener listener;

    LiveStrategyHttpListener(final ICBoxModel.GetLiveStrategyListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, LiveStrategy liveStrategy, JSONObject jsonobject, boolean cache)
    {
        CBoxModel.updateDefinition(liveStrategy);
        listener.onSuccess(liveStrategy);
    }

    protected void handleFailure(Throwable throwable, LiveStrategy liveStrategy)
    {
        listener.onFailure(liveStrategy);
    }

    @Override
    protected void onFailure(Throwable throwable, LiveStrategy responseObject)
    {
        handleFailure(throwable, responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveStrategy responseObject, JSONObject jsonobject, boolean cache)
    {
        handleSuccess(statusCode, headers, responseObject, jsonobject, cache);
    }
}

/*
 * Connects JsonHttpListener's callbacks to GetAdStrategyListener. Each override delegates to a
 * handle method, which forwards the parsed object or reports a bare failure. The strategy is
 * passed on without a check, so null handling is left to the receiver, as AdStrategyChainListener
 * does.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdStrategy;

/**
 * Passes the parsed AdStrategy to GetAdStrategyListener.
 */
final class AdStrategyHttpListener extends JsonHttpListener<AdStrategy>
{
    final ICBoxModel.GetAdStrategyListener listener;

    AdStrategyHttpListener(final ICBoxModel.GetAdStrategyListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int i, Map<String, String> stringMap, AdStrategy adStrategy, JSONObject jsonobject, boolean isAsync)
    {
        listener.onSuccess(adStrategy);
    }

    protected void handleFailure(Throwable throwable, AdStrategy adStrategy)
    {
        // Both the Throwable and any partly parsed strategy are dropped; the listener only learns
        // that the request failed.
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, AdStrategy responseObject)
    {
        handleFailure(throwable, responseObject);
    }

    @Override
    protected void onSuccess(int i, Map<String, String> stringMap, AdStrategy responseObject, JSONObject jsonobject, boolean isAsync)
    {
        handleSuccess(i, stringMap, responseObject, jsonobject, isAsync);
    }
}

package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdStrategy;

/**
 * Passes the parsed AdStrategy to GetAdStrategyListener. The response object must be an AdStrategy
 * or the cast throws.
 */
final class AdStrategyHttpListener extends JsonHttpListener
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

    /**
     * The throwable and any partial strategy are dropped on failure.
     */
    protected void handleFailure(Throwable throwable, AdStrategy adStrategy)
    {
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, Object responseObject)
    {
        handleFailure(throwable, (AdStrategy) responseObject);
    }

    @Override
    protected void onSuccess(int i, Map stringMap, Object responseObject, JSONObject jsonobject, boolean isAsync)
    {
        handleSuccess(i, stringMap, (AdStrategy) responseObject, jsonobject, isAsync);
    }
}

/*
 * Fetches a VOD M3U8 playlist as plain text. parseResponse decodes the body bytes as UTF-8 through
 * Utils.getString, and the resulting string goes unchanged to GetVodModeM3U8Listener.onSuccess.
 * Failures reach the listener without the Throwable or the body.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.android.wonderokhttp.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

final class VodM3u8HttpListener extends BaseHttpListener
{
    final ICBoxModel.GetVodModeM3U8Listener listener;

    VodM3u8HttpListener(final ICBoxModel.GetVodModeM3U8Listener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, String responseBody, JSONObject jsonobject, boolean cache)
    {
        listener.onSuccess(responseBody);
    }

    @Override
    public Object parseResponse(byte[] responseBody) throws Throwable
    {
        return toBodyString(responseBody);
    }

    public String toBodyString(byte[] response) throws Throwable
    {
        return Utils.getString(response, "UTF-8");
    }

    protected void handleFailure(Throwable error, String content)
    {
        listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable error, Object responseObject)
    {
        handleFailure(error, (String) responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map headers, Object responseObject, JSONObject jsonobject, boolean cache)
    {
        // The cast relies on parseResponse having produced a String; the playlist text is
        // forwarded with no check for empty content.
        handleSuccess(statusCode, headers, (String) responseObject, jsonobject, cache);
    }

}

/*
 * Fetches the server time as raw text rather than JSON. parseResponse turns the body bytes into a
 * String. handleSuccess takes the value between the {"GT":" marker and the next "}, converts it
 * with Utility.getLongFromString and passes it to GetLiveServerTimeListener. An empty body, a
 * missing marker or any exception during extraction is reported as failure.
 */
package wd.android.app.player;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.BaseHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.tool.Utility;

final class LiveServerTimeHttpListener extends BaseHttpListener
{
    final ICBoxModel.GetLiveServerTimeListener listener;

    LiveServerTimeHttpListener(final ICBoxModel.GetLiveServerTimeListener listener)
    {
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, String stingBody, JSONObject jsonobject, boolean cache)
    {
        try
        {
            if (!TextUtils.isEmpty(stingBody) && stingBody.indexOf("{\"GT\":\"") != -1)
            {
                // The offset 7 is the length of the marker {"GT":". For the body {"GT":"12345"},
                // the substring runs from index 7 up to the index of "}, which is 12, giving
                // "12345".
                String timeFlag = stingBody.substring(stingBody.indexOf("{\"GT\":\"") + 7, stingBody.indexOf("\"}"));
                long serverTimeMillis = Utility.getLongFromString(timeFlag);
                listener.onSuccess(serverTimeMillis);
            } else
            {
                listener.onFailure();
            }
        } catch (Exception e)
        {
            // If "} is missing, indexOf gives -1 and substring throws, so the request is reported
            // as a failure here instead of crashing.
            listener.onFailure();
        }
    }

    @Override
    public Object parseResponse(byte[] responseBody) throws Throwable
    {
        return toBodyString(responseBody);
    }

    public String toBodyString(byte[] response) throws Throwable
    {
        // A null body becomes an empty string, which handleSuccess treats as failure. The bytes
        // are decoded with the platform default charset.
        return response == null ? "" : new String(response);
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
        handleSuccess(statusCode, headers, (String) responseObject, jsonobject, cache);
    }
}

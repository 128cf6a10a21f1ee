package com.android.wonderokhttp.http.listener;

import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Base listener for http requests.
 *
 * @param <T> response type
 */
public abstract class BaseHttpListener<T> {

    /**
     * Tag for the debug line written when a response is cached.
     */
    private static final String TAG = BaseHttpListener.class.getSimpleName();

    /**
     * can be null
     */
    public HttpUtil.CacheHolder cacheHolder;

    /**
     * @param statusCode
     * @param headers
     * @param response
     * @param responseJSON
     * @param cache
     */
    protected abstract void onSuccess(int statusCode, Map<String, String> headers, T response, JSONObject responseJSON, boolean cache);

    /**
     * @param error
     * @param errorResponse
     *
     */
    protected abstract void onFailure(Throwable error, T errorResponse);

    /**
     * @see BaseHttpListener#onFailure(Throwable, Object)
     */
    public void onFailure_(Throwable e, T errorResponse) {
        onFailure(e, errorResponse);
    }


    public void onStart() {
        //do nothing
    }

    /**
     * Overload without a cache flag always reports a fresh network response (cache=false).
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody, T response, JSONObject responseJSON) {
        this.onSuccess(statusCode, BaseHttpListener.genHeaderMap(headers), response, responseJSON, false);
    }

    /**
     *
     * @param statusCode
     * @param headers
     * @param responseBody
     * @param response
     * @param responseJSON
     * @param cache
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody, T response, JSONObject responseJSON, boolean cache) {
        this.onSuccess(statusCode, BaseHttpListener.genHeaderMap(headers), response, responseJSON, cache);
    }

    /**
     * Null or empty headers give an empty map. A repeated header name keeps only its last value:
     * two "Set-Cookie" headers leave the second.
     */
    private static Map<String, String> genHeaderMap(Header[] headers) {
        Map<String, String> headerMap = newHashMap();
        if (headers != null && headers.length > 0)
            for (Header h : headers) {
                headerMap.put(h.getName(), h.getValue());
            }
        return headerMap;
    }

    private static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    /**
     * Method to decode http response
     * @param responseBody
     * @return
     * @throws Throwable
     */
    public T parseRawResponse(byte[] responseBody) throws Throwable {
        //cache the raw response
        if (cacheHolder != null && responseBody != null && responseBody.length > 0) {
            if (HttpUtil.isDebug()) Log.d(TAG, "== BaseHttpListener cacheHolder.saveCache!!!");
            String s = new String(responseBody, "UTF-8"); //强制utf-8
            // Strips newlines so each cached response stays on a single line.
            s = s.replace("\n", "");//keep each cached response on one line
            cacheHolder.saveCache(null, s);
        }
        return parseResponse(responseBody);
    }


    /**
     * parse raw http response to jsonObject or object
     *
     * @param responseBody http response bytes
     * @return t
     * @throws Throwable
     */
    public abstract T parseResponse(byte[] responseBody) throws Throwable;

}

/*
 * Adapts BaseHttpListener's callbacks to a simpler pair. The body bytes are decoded as UTF-8 text
 * and parsed by fastjson into clazz; success forwards only the parsed object, and failure forwards
 * an Exception together with an HTTP status.
 */
package com.android.wonderokhttp.http;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.android.wonderokhttp.utils.Utils;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class BaseAutoStrEntity {

    /**
     * Parses the JSON body into the given class. The requests run on HttpUtil's client, so the
     * Call handed to the callbacks is null.
     */
    public abstract static class BaseAutoStrCallBack<T> extends BaseHttpListener<T> {
        private final Class<T> clazz;

        public BaseAutoStrCallBack(Class<T> clazz) {
            this.clazz = clazz;
        }

        public abstract void onSuccess(Call call, T response);

        /**
         * @param code the HTTP status, or 0 when no response came
         */
        public abstract void onFailed(Call call, Exception e, int code);

        @Override
        public T parseResponse(byte[] responseBody) throws Throwable {
            return JSON.parseObject(Utils.getString(responseBody, "UTF-8"), clazz);
        }

        @Override
        protected void onSuccess(int statusCode, Map<String, String> headers, T response,
                                 JSONObject responseJSON, boolean cache) {
            // Status, headers, the JSONObject and the cache flag are dropped; only the parsed
            // object reaches the subclass.
            onSuccess(null, response);
        }

        @Override
        protected void onFailure(Throwable error, T errorResponse) {
            // Worked cases: a VolleyError whose networkResponse has status 404 gives code 404; a
            // VolleyError without a response, or any other error, gives 0.
            int code = 0;
            if (error instanceof VolleyError && ((VolleyError) error).networkResponse != null) {
                code = ((VolleyError) error).networkResponse.statusCode;
            }
            // A Throwable that isn't an Exception, such as an Error, is wrapped in a new Exception
            // so that onFailed's parameter type holds.
            onFailed(null, error instanceof Exception ? (Exception) error : new Exception(error), code);
        }
    }
}

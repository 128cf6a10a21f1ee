/*
 * Collects string fields in a ConcurrentHashMap and turns them into BasicNameValuePair objects for
 * form encoding; putting a key again replaces its value.
 */
package com.android.wonderokhttp.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * Form fields of a POST request.
 */
public class RequestMap {
    public ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();

    /**
     * A null key or value is left out, as the map can't hold it.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * Builds a new list on each call; its order follows the map's iteration, not the order in
     * which fields were put.
     */
    public List<BasicNameValuePair> getParamsList() {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}

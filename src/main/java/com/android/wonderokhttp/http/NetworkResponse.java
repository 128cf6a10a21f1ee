/*
 * Immutable carrier of a status code; BaseAutoStrCallBack reads it when reporting failures.
 */
package com.android.wonderokhttp.http;

/**
 * The HTTP status of a failed response, carried by VolleyError.
 */
public class NetworkResponse {
    public final int statusCode;

    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}

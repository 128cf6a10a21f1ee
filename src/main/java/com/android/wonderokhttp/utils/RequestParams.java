package com.android.wonderokhttp.utils;

import com.android.wonderokhttp.http.RequestMap;

/**
 * Form fields under the name some callers use; sent like any RequestMap.
 */
public class RequestParams extends RequestMap {
}

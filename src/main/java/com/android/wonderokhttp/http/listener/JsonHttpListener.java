/*
 * Turns a response body into an instance of the type argument a subclass supplies, reading that
 * type reflectively at construction and handing the UTF-8 text to fastjson.
 */
package com.android.wonderokhttp.http.listener;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.utils.GenericsUtil;
import com.android.wonderokhttp.utils.Utils;

/**
 * 解析json响应为子类泛型参数的实际类型
 *
 */
public abstract class JsonHttpListener<T> extends BaseHttpListener<T> {

    protected Class<T> clazz = null;

    @SuppressWarnings("unchecked")
    public JsonHttpListener() {
        this.clazz = (Class<T>) GenericsUtil.getSuperClassGenricType(getClass());
    }

    @Override
    public T parseResponse(byte[] responseBody) throws Throwable {
        return JSON.parseObject(Utils.getString(responseBody, "UTF-8"), clazz);
    }

}

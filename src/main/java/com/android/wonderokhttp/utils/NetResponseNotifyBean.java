/*
 * Mutable holder for the outcome of one HTTP call. RequestManager fills it, either on the calling
 * thread or inside the OkHttp callbacks, and sends it as Message.obj to its handler, which reads
 * the flags back to pick the listener callback. Accessors do no validation or copying, and a bean
 * from a failure path leaves code at 0 and the body and response null.
 */
package com.android.wonderokhttp.utils;

import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class NetResponseNotifyBean<T> {
	private List<String> headerList;
	private BaseHttpListener<T> requestListener;
	/**
	 * Holds the IOException from the OkHttp onFailure callback; the response path sets it to null.
	 */
	private IOException e;
	/**
	 * Holds the response body read as a string, or "" when the body could not be read.
	 */
	private String bodyS;
	private int code;
	private Response response;
	private boolean isSuccessful;
	/**
	 * Together with isUseCacheOnly, decides whether a failure first tries HttpUtil.handleCache
	 * before reporting an error.
	 */
	private boolean useCache;
	/**
	 * Filled from the refreshAll argument of sendRequest; when true, failure and error callbacks
	 * are skipped.
	 */
	private boolean haveResponseCacheData;
	private boolean isUseCacheOnly;
	private String url;

	public String getBodyS() {
		return bodyS;
	}

	public int getCode() {
		return code;
	}

	public IOException getE() {
		return e;
	}

	public List<String> getHeaderList() {
		return headerList;
	}

	public BaseHttpListener<T> getRequestListener() {
		return requestListener;
	}

	public Response getResponse() {
		return response;
	}

	public String getUrl() {
		return url;
	}

	public boolean isHaveResponseCacheData() {
		return haveResponseCacheData;
	}

	public boolean isSuccessful() {
		return isSuccessful;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public boolean isUseCacheOnly() {
		return isUseCacheOnly;
	}

	public void setBodyS(String bodyS) {
		this.bodyS = bodyS;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setE(IOException e) {
		this.e = e;
	}

	public void setHaveResponseCacheData(boolean haveResponseCacheData) {
		this.haveResponseCacheData = haveResponseCacheData;
	}

	public void setHeaderList(List<String> headerList) {
		this.headerList = headerList;
	}

	public void setRequestListener(BaseHttpListener<T> requestListener) {
		this.requestListener = requestListener;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setSuccessful(boolean isSuccessful) {
		this.isSuccessful = isSuccessful;
	}

	public void setUrl(String requestUrl) {
		this.url = requestUrl;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public void setUseCacheOnly(boolean isUseCacheOnly) {
		this.isUseCacheOnly = isUseCacheOnly;
	}
}

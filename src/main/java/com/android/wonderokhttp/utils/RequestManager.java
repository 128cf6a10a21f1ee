/*
 * Singleton that turns a URL, optional RequestMap form parameters and headers into an OkHttp call
 * and reports the outcome to a BaseHttpListener. Every get and post overload ends in sendRequest,
 * which builds the Request, calls onStart and enqueues the call. The OkHttp callbacks pack the
 * result into a NetResponseNotifyBean and post it to mHandler as notifyResponseSuccess or
 * notifyResponseFail. mHandler then routes success to handleNotifyResponseSuccess, and routes
 * failure either to a HttpUtil.handleCache fallback or to onFailure_. The shared defaultHeader map
 * is merged into every request.
 */
package com.android.wonderokhttp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.cache.HttpCacheEntry;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.NetworkResponse;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.VolleyError;
import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {
	/**
	 * Only POST is distinguished in sendRequest; any other value, including GET and
	 * DEPRECATED_GET_OR_POST, builds a GET request.
	 */
	public interface Method {
		int DEPRECATED_GET_OR_POST = -1;
		int GET = 0;
		int POST = 1;
	}

	/**
	 * Public, unsynchronized and shared by all requests; it is copied into each request before the
	 * per-call headers, so a per-call header with the same key wins.
	 */
	public Map<String, String> defaultHeader = new HashMap<String, String>();

	/**
	 * volatile so the double-checked locking in getInstance never publishes a partly built
	 * instance.
	 */
	private static volatile RequestManager instance = null;
	private final OkHttpClient mOkHttpClient;

	private static final String CHARSET_UTF_8 = "UTF-8";
	/**
	 * 1000 * 20 = 20000, passed as the timeout argument by the shorter overloads.
	 */
	private static final int TIMEOUT_COUNT = 1000 * 20;
	private static final int RETRY_TIMES = 2;
	private static final int notifyResponseSuccess = 100;
	private static final int notifyResponseFail = 101;
	private static final String TAG = "HttpUtil";
	/**
	 * Every built request carries this tag, so cancelAll cancels all of them at once.
	 */
	private static final String REQUEST_TAG = "RequestTag";

	/**
	 * Returns null when the URL is empty or HttpUtil.guavaCache is null; otherwise returns the
	 * cache lookup for the URL.
	 */
	private HttpCacheEntry getCache(String url1) {
		HttpCacheEntry httpCacheEntry = null;
		if (!TextUtils.isEmpty(url1)) {
			if (HttpUtil.guavaCache != null) {
				if (HttpUtil.isDebug()) {
					Log.d(TAG, "== HttpUtil getCache!!!");
				}
				httpCacheEntry = HttpUtil.guavaCache.get(url1);
			}
		}
		return httpCacheEntry;
	}

	/**
	 * Joins the non-empty Set-Cookie values, each followed by ";". For example, ["a=1", "", "b=2"]
	 * gives {"Cookie":"a=1;b=2;"}. A null or empty list gives an empty Cookie value, and the
	 * method returns null only if building the JSON throws.
	 */
	private JSONObject getCookieJsonObj(List<String> headerList2) {
		JSONObject ret2 = null;
		String cookie = "";
		if (headerList2 != null && headerList2.size() > 0) {
			for (int i = 0, size = headerList2.size(); i < size; i++) {
				String header = headerList2.get(i);
				if (!TextUtils.isEmpty(header)) {
					cookie += header + ";";
				}
			}
		}

		try {
			ret2 = new JSONObject();
			ret2.put("Cookie", cookie);
		} catch (JSONException e1) {
			ret2 = null;
		} catch (Exception e) {
			ret2 = null;
		}

		return ret2;
	}

	/**
	 * Whichever thread first creates the instance also creates mHandler, so that thread's Looper
	 * receives all callbacks.
	 */
	public static RequestManager getInstance() {
		if (null == instance) {
			synchronized (RequestManager.class) {
				if (null == instance) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Checks run in order: a missing listener gives nothing, a null Response gives
	 * onFailure_(null, null), and a non-2xx result gives a VolleyError carrying the code. A 2xx
	 * result is parsed and passed to onSuccess with the raw bytes and cookie JSON. The last three
	 * outcomes are suppressed when haveResponseCacheData is set.
	 */
	final <T> void handleNotifyResponseSuccess(NetResponseNotifyBean b) {
		try {
			if (b == null) {
				return;
			}
			BaseHttpListener<T> requestListener = null;
			String bodyS = null;
			int code = 200;
			List<String> headerList2 = null;
			Response response = null;
			boolean isSuccessful2 = false;
			response = b.getResponse();
			requestListener = b.getRequestListener();
			if (requestListener == null) {
				return;
			}
			bodyS = b.getBodyS();
			code = b.getCode();
			headerList2 = b.getHeaderList();
			isSuccessful2 = b.isSuccessful();
			if (response == null) {
				if (requestListener != null && !b.isHaveResponseCacheData()) {
					requestListener.onFailure_(null, null);
				}
				return;
			}
			if (!isSuccessful2) {
				NetworkResponse networkResponse = new NetworkResponse(code);
				VolleyError volleyError = new VolleyError(networkResponse);
				if (requestListener != null && !b.isHaveResponseCacheData()) {
					requestListener.onFailure_(volleyError, null);
				}
				return;
			}

			// body is ok, parse
			boolean haveResponseCacheData = b.isHaveResponseCacheData();
			boolean isUseCacheOnly = b.isUseCacheOnly();
			T parseRawResponse = null;
			try {
				// The body is parsed even in cache-only mode, but with haveResponseCacheData set
				// the result is then dropped before onSuccess.
				parseRawResponse = requestListener.parseRawResponse(bodyS
						.getBytes());
				if (isUseCacheOnly && haveResponseCacheData) {
					return;
				}

				requestListener.onSuccess(code, null, bodyS.getBytes(),
						parseRawResponse, getCookieJsonObj(headerList2));
			} catch (Throwable ex) {
				// If parsing throws, onSuccess still runs with whatever value was assigned,
				// usually null, unless this is cache-only with cached data.
				if (!(isUseCacheOnly && haveResponseCacheData)) {
					requestListener.onSuccess(code, null, bodyS.getBytes(),
							parseRawResponse, getCookieJsonObj(headerList2));
				}
			}
		} catch (Exception ec) {
			// exceptions thrown by listener callbacks are swallowed
		}
	}

	private RequestManager() {
		mOkHttpClient = new OkHttpClient();
	}

	/**
	 * Removing and then putting simply replaces any existing value for the name.
	 */
	public void addHeader(String name, String value) {
		if (defaultHeader != null) {
			Map<String, String> newHeader = new HashMap<String, String>();
			newHeader.put(name, value);
			defaultHeader.remove(name);
			defaultHeader.putAll(newHeader);
		}
	}

	public void cancelAll() {
		mOkHttpClient.cancel(REQUEST_TAG);
	}

	/**
	 * Shorter get overloads set delayedCallbackIfCacheExists to true, and use TIMEOUT_COUNT and
	 * RETRY_TIMES.
	 */
	public <T> void get(String url, BaseHttpListener<T> listener,
			int cacheExpired, boolean useCache, boolean refreshAll,
			boolean cacheOnly) {
		get(url, null, listener, cacheExpired, useCache, refreshAll, cacheOnly);
	}

	public <T> void get(String url, Map<String, String> headers,
			BaseHttpListener<T> listener, int cacheExpired, boolean useCache,
			boolean refreshAll, boolean cacheOnly) {
		get(url, headers, listener, true, cacheExpired, useCache, refreshAll,
				cacheOnly);
	}

	public <T> void get(String url, Map<String, String> headers,
			BaseHttpListener<T> listener, boolean delayedCallbackIfCacheExists,
			int cacheExpired, boolean useCache, boolean refreshAll,
			boolean cacheOnly) {
		request(Method.GET, url, null, headers, listener,
				delayedCallbackIfCacheExists, TIMEOUT_COUNT, RETRY_TIMES,
				cacheExpired, useCache, refreshAll, cacheOnly);
	}

	public void init(Context context) {
	}

	public <T> void post(String url, Object params,
			BaseHttpListener<T> listener, int cacheExpired, boolean useCache,
			boolean refreshAll, boolean cacheOnly) {
		// Shorter post overloads set delayedCallbackIfCacheExists to false, and use TIMEOUT_COUNT
		// and a retry of 2.
		post(url, params, listener, false, TIMEOUT_COUNT, 2, cacheExpired,
				useCache, refreshAll, cacheOnly);
	}

	public <T> void post(String url, Object
	// RequestMap
			params, BaseHttpListener<T> listener,
			boolean delayedCallbackIfCacheExists, int timeout, int retry,
			int cacheExpired, boolean useCache, boolean refreshAll,
			boolean cacheOnly) {
		request(Method.POST, url, params, null, listener,
				delayedCallbackIfCacheExists, timeout, retry, cacheExpired,
				useCache, refreshAll, cacheOnly);
	}

	public <T> void post(String url, Object
	// RequestMap
			params, Map<String, String> headers, BaseHttpListener<T> listener,
			int cacheExpired, boolean useCache, boolean refreshAll,
			boolean cacheOnly) {
		post(url, params, headers, listener, false, TIMEOUT_COUNT, 2,
				cacheExpired, useCache, refreshAll, cacheOnly);
	}

	public <T> void post(
			String url,
			Object
			// RequestMap
			params,
			Map<String, String> headers,
			BaseHttpListener<T> listener,
			boolean delayedCallbackIfCacheExists,
			int timeout,
			int retry,
			int cacheExpired,
			boolean useCache,
			boolean
			refreshAll,
					boolean cacheOnly) {
		request(Method.POST, url, params, headers, listener,
				delayedCallbackIfCacheExists, timeout, retry, cacheExpired,
				useCache, refreshAll, cacheOnly);
	}

	public void removeHeader(String name) {
		if (defaultHeader != null) {
			defaultHeader.remove(name);
		}
	}

	public <T> void request(
			int method,
			String url,
			Object
			// RequestMap
			params,
			Map<String, String> headers,
			BaseHttpListener<T> listener,
			boolean delayedCallbackIfCacheExists,
			int timeout,
			int retry,
			int cacheExpired,
			boolean useCache,
			boolean
			refreshAll,
					boolean cacheOnly) {
		sendRequest(method, url, params, headers, listener,
				delayedCallbackIfCacheExists, timeout, retry, cacheExpired,
				useCache, refreshAll, cacheOnly);
	}

	public <T> void sendRequest(
			int method,
			final String url,
			Object
			// RequestMap
			params,
			Map<String, String> headers,
			final BaseHttpListener<T> listener,
			boolean delayedCallbackIfCacheExists,
			int timeout,
			int retry,
			int cacheExpired,
			final boolean useCache,
			final boolean
			refreshAll, final boolean cacheOnly) {
		// An empty or null URL returns silently, with no onStart and no callback.
		if (!TextUtils.isEmpty(url)) {
			FormEncodingBuilder formBuilder = null;
			// Only RequestMap params become a form body, and pairs with an empty name or value are
			// dropped. Any other params type is ignored.
			if (params != null && params instanceof RequestMap) {
				List<BasicNameValuePair> paramsList = ((RequestMap) params)
						.getParamsList();
				if (paramsList != null) {
					formBuilder = new FormEncodingBuilder();
					for (int i = 0, size = paramsList.size(); i < size; i++) {
						BasicNameValuePair pair = paramsList.get(i);
						if (pair != null) {
							String key = pair.getName();
							String keyValue = pair.getValue();
							if (!TextUtils.isEmpty(key)
									&& !TextUtils.isEmpty(keyValue)) {
								formBuilder.add(key, keyValue);
							}
						}
					}
				}
			}
			Request.Builder deleteJsonBody = null;
			try {
				// Request.Builder.url throws for URLs OkHttp cannot parse. That failure is posted
				// as notifyResponseFail before onStart is ever called.
				deleteJsonBody = new Request.Builder().url(url).header("appId",
						"1");
			} catch (Exception e) {
				NetResponseNotifyBean b = new NetResponseNotifyBean();
				b.setRequestListener(listener);
				b.setUrl(url);
				b.setUseCache(useCache);
				b.setHaveResponseCacheData(refreshAll);
				b.setUseCacheOnly(cacheOnly);
				mHandler.getHandler().obtainMessage(notifyResponseFail, b)
						.sendToTarget();
				return;
			}
			// Per-request headers are merged with defaultHeader into a map for this request
			// only. Entries with an empty key or value are skipped.
			Map<String, String> requestHeaders = new HashMap<String, String>();
			if (defaultHeader != null) {
				requestHeaders.putAll(defaultHeader);
			}
			if (headers != null) {
				requestHeaders.putAll(headers);
			}
			if (requestHeaders != null) {
				for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
					String headerKey = entry.getKey();
					String headerValue = entry.getValue();
					if (!TextUtils.isEmpty(headerKey)
							&& !TextUtils.isEmpty(headerValue)) {
						// addHeader appends rather than replaces, so a merged "appId" entry would
						// be sent alongside the fixed one.
						deleteJsonBody.addHeader(headerKey, headerValue);
					}
				}
			}

			RequestBody build = null;
			if (formBuilder != null) {
				build = formBuilder.build();
			}
			Request request = null;
			if (method == Method.POST) {
				if (build != null) {
					request = deleteJsonBody.post(build).tag(REQUEST_TAG)
							.build();
				} else {
					// A POST with no usable params still needs a body, so an empty form body is
					// sent.
					request = deleteJsonBody
							.post(new FormEncodingBuilder().build())
							.tag(REQUEST_TAG).build();
				}
			} else {
				if (build != null) {
					request = deleteJsonBody.put(build).get().tag(REQUEST_TAG)
							.build();
				} else {
					request = deleteJsonBody.get().tag(REQUEST_TAG).build();
				}
			}
			// onStart runs on the caller's thread, before the URI check and before the call is
			// enqueued.
			if (listener != null) {
				listener.onStart();
			}
			try {
				// This is a second syntax check by java.net.URI. A rejection here reports failure
				// after onStart has already fired.
				new URI(url);
			} catch (Exception e) {
				NetResponseNotifyBean b = new NetResponseNotifyBean();
				b.setRequestListener(listener);
				b.setUseCache(useCache);
				b.setHaveResponseCacheData(refreshAll);
				b.setUseCacheOnly(cacheOnly);
				b.setUrl(url);
				mHandler.getHandler().obtainMessage(notifyResponseFail, b)
						.sendToTarget();
				return;
			}
			// OkHttp runs these callbacks on its own worker thread, so results are posted to
			// mHandler rather than delivered directly.
			mOkHttpClient.newCall(request).enqueue(new Callback() {

				@Override
				public void onFailure(Request request2, IOException e) {
					NetResponseNotifyBean b = new NetResponseNotifyBean();
					b.setRequestListener(listener);
					b.setE(e);
					b.setUseCache(useCache);
					b.setHaveResponseCacheData(refreshAll);
					b.setUseCacheOnly(cacheOnly);
					b.setUrl(url);
					mHandler.getHandler()
							.obtainMessage(notifyResponseFail, b).sendToTarget();
				}

				@Override
				public void onResponse(Response res) throws IOException {
					String bodyS = "";
					int code = 200;
					List<String> headerList2 = null;
					boolean isSuccessful2 = false;
					if (res != null) {
						try {
							// string() reads the whole body. If reading throws, the defaults
							// remain ("" body, code 200, not successful), and the success handler
							// then reports a VolleyError with code 200.
							bodyS = res.body().string();
							code = res.code();
							headerList2 = res.headers("Set-Cookie");
							isSuccessful2 = res.isSuccessful();
						} catch (Exception e) {
						}
					}

					NetResponseNotifyBean b = new NetResponseNotifyBean();
					b.setResponse(res);
					b.setRequestListener(listener);
					b.setE(null);
					b.setBodyS(bodyS);
					b.setCode(code);
					b.setHeaderList(headerList2);
					b.setSuccessful(isSuccessful2);
					b.setUseCache(useCache);
					b.setHaveResponseCacheData(refreshAll);
					b.setUseCacheOnly(cacheOnly);
					Handler handler2 = mHandler.getHandler();
					Message obtainMessage = handler2.obtainMessage(
							notifyResponseSuccess, b);
					obtainMessage.sendToTarget();
				}
			});
		}
	}

	/**
	 * Created as part of RequestManager's constructor, so it is bound to the Looper of the thread
	 * that first calls getInstance.
	 */
	final OkHttpHandler mHandler = new OkHttpHandler() {

		@SuppressWarnings("rawtypes")
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {

			case notifyResponseSuccess:
				NetResponseNotifyBean bNNB = (NetResponseNotifyBean) msg.obj;
				handleNotifyResponseSuccess(bNNB);

				break;

			case notifyResponseFail:
				NetResponseNotifyBean b = (NetResponseNotifyBean) msg.obj;
				// A set haveResponseCacheData ends failure handling here, with no listener call.
				if (b.isHaveResponseCacheData()) {
					// valid cached data was already delivered, so a failed
					// refresh is not reported
					return;
				}
				boolean isUseCacheOnly2 = b.isUseCacheOnly();
				boolean isUseCache2 = b.isUseCache();
				// The cache fallback is tried only when useCache is on and cacheOnly is off. If
				// handleCache returns false, the failure is still reported. Fail beans never set a
				// code, so the NetworkResponse is built with 0.
				if (!isUseCacheOnly2 && isUseCache2) {
					String url1 = b.getUrl();
					boolean handleCache = HttpUtil.handleCache(url1,
							b.getRequestListener(), true, true, true);
					if (!handleCache) {
						if (b == null || b.getRequestListener() == null) {
							return;
						}
						NetworkResponse networkResponse = new NetworkResponse(
								b.getCode());
						VolleyError volleyError = new VolleyError(
								networkResponse);
						b.getRequestListener().onFailure_(volleyError, null);
					}
				} else {
					if (b == null || b.getRequestListener() == null) {
						return;
					}
					NetworkResponse networkResponse = new NetworkResponse(
							b.getCode());
					VolleyError volleyError = new VolleyError(networkResponse);
					b.getRequestListener().onFailure_(volleyError, null);
				}
				break;
			}
		}
	};
}

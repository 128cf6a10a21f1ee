/*
 * Static front end for HTTP requests. Each exec or prExec overload funnels into one of four
 * private workers. A worker appends the token query parameter, checks connectivity and logs
 * RequestMap parameters in debug mode. It then hands the request to RequestManager as a GET when
 * no body is given, or as a POST otherwise. The caching workers first run handleCache, which
 * attaches a CacheHolder to the listener and may answer from the GuavaCache before the network is
 * used, or instead of it. init or initCache must run first to supply the Context for connectivity
 * checks, and initCache must succeed for any cache read or write to take effect, because a null
 * guavaCache turns every lookup into a miss and every store into a no-op.
 */
package com.android.wonderokhttp.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.cache.GuavaCache;
import com.android.wonderokhttp.cache.HttpCacheEntry;
import com.android.wonderokhttp.cache.HttpCacheLoder;
import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.android.wonderokhttp.utils.RequestManager;
import com.android.wonderokhttp.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wd.android.util.util.EnvironmentInfo;

public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * Query parameter name under which tocken is appended to the URL of each exec and prExec
     * request that goes through a worker.
     */
    private static final String TOKEN = "token";
    /**
     * Set through setTocken; when it is non-empty it is added to the request URL, and when it is
     * null or empty, URLs are sent unchanged.
     */
    private static String tocken;
    /**
     * Gates every Log.d call in this class; it is off by default.
     */
    public static boolean isDebug = false;
    public static boolean needCookies = false;
    /**
     * Set by init or initCache; while it is null, getNetWorkAvailable reports the network as
     * available, so requests are not blocked before initialisation.
     */
    private static Context mContext;
    /**
     * Lazily created by getInstance; every request and cache method is static and does not use it.
     */
    private static HttpUtil instance;

    private HttpUtil() {
    }

    public static void setDebug(boolean b) {
        isDebug = b;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setNeedCookies(boolean b) {
        needCookies = b;
    }

    public static boolean isNeedCookies() {
        return needCookies;
    }

    /**
     * Registers the same value as both a Set-Cookie and a Cookie default header on the shared
     * RequestManager; null or empty values are ignored.
     */
    public static void setCookieStore(String Cookie) {
        if (!TextUtils.isEmpty(Cookie)) {
            RequestManager.getInstance().addHeader("Set-Cookie", Cookie);
            RequestManager.getInstance().addHeader("Cookie", Cookie);
        }
    }

    /**
     * Returns the Cookie member of the given JSON header object, or null when the object is null
     * or has no Cookie key, in which case the JSONException is printed and swallowed.
     */
    public static String getCookieStore(JSONObject headers) {
        if (headers != null) {
            try {
                return headers.getString("Cookie");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Ignores a null or empty key; the value is passed to RequestManager as given, including null.
     */
    public static void addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            RequestManager.getInstance().addHeader(key, value);
        }
    }

    public static void removeHeader(String key) {
        if (!TextUtils.isEmpty(key)) {
            RequestManager.getInstance().removeHeader(key);
        }
    }

    public static void cancelAll() {
        RequestManager.getInstance().cancelAll();
    }

    /**
     * Plain worker with no cache. If the connectivity check fails, the listener gets onFailure_
     * with two nulls at once and nothing is sent; otherwise the request goes to RequestManager
     * with all three cache flags false.
     */
    private static <T> void exec(String url, Map<String, String> headers, Object object,
                                BaseHttpListener<T> handler) {
        if (!Utils.checkRequest(url, handler)) return;
        if (!TextUtils.isEmpty(url)) {
            if (isDebug()) Log.d(TAG, "== HttpUtil 请求地址  url:" + url);
        }
        String finalUrl = url;
        if (!TextUtils.isEmpty(tocken)) {
            if (url.contains("?")) {
                finalUrl = url + "&" + TOKEN + "=" + tocken;
            } else {
                finalUrl = url + "?" + TOKEN + "=" + tocken;
            }
        }
        if (!getNetWorkAvailable(mContext)) {
            handler.onFailure_(null, null);
            return;
        }
        // Only a RequestMap body is logged, and only in debug mode: its urlParams are joined as
        // key=value pairs separated by commas. For example, entries a=1 and b=2 log "a=1,b=2" in
        // the ConcurrentHashMap's iteration order. A String body is not logged.
        if (null != object) {
            if (object instanceof RequestMap) {
                ConcurrentHashMap<String, String> map = ((RequestMap) object).urlParams;
                if (map != null) {
                    String logRet = "";
                    int index = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (index > 0) {
                            logRet += ",";
                        }
                        logRet += (key + "=" + value);
                        index++;
                    }
                    if (isDebug()) Log.d(TAG, "== HttpUtil 地址键值对信息:" + logRet);
                }
            }
        }
        // A null body selects GET; any other body, a String or a RequestMap, is sent as POST.
        if (null == object) {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http get method!");
            RequestManager.getInstance().get(finalUrl, headers, handler, 0, false, false, false);
        } else {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http post method!");
            RequestManager.getInstance().post(finalUrl, object, headers, handler, 0, false, false,
                    false);
        }
    }

    /**
     * Starts a file download through the given handler instead of a RequestManager call; a null
     * handler or an empty URL does nothing, and no token, connectivity check or debug log applies.
     */
    public static <T> void exec(String url, ApkHttpResponseHandler handler) {
        if (null == handler || TextUtils.isEmpty(url)) return;
        handler.setFileUrl(url);
        handler.startDownload();
    }

    /**
     * Caching worker: isCache enables cache use, and handleCache is told the cache may be read
     * whenever isCache is set. So with caching on, a cached response is delivered through
     * onSuccess before the network request is made.
     */
    private static <T> void exec(String url, Map<String, String> headers, Object object,
                                 BaseHttpListener<T> handler, boolean isCache) {
        if (!Utils.checkRequest(url, handler)) return;
        if (!TextUtils.isEmpty(url)) {
            if (isDebug()) Log.d(TAG, "== HttpUtil 请求地址  url:" + url);
        }
        String finalUrl = url;
        if (!TextUtils.isEmpty(tocken)) {
            if (url.contains("?")) {
                finalUrl = url + "&" + TOKEN + "=" + tocken;
            } else {
                finalUrl = url + "?" + TOKEN + "=" + tocken;
            }
        }
        boolean isNetWorkAvailable = getNetWorkAvailable(mContext);
        // The cache is consulted before the network check so that stored content can still reach
        // the listener while offline.
        boolean isCanReadCache = handleCache(finalUrl, handler, isCache, true, isNetWorkAvailable);
        // Offline, the call ends here; onFailure_ fires only when handleCache delivered no cached
        // result, for example when there is no entry, the content is empty or parsing threw.
        if (!isNetWorkAvailable) {
            if (!isCanReadCache) handler.onFailure_(null, null);
            return;
        }
        if (null != object) {
            if (object instanceof RequestMap) {
                ConcurrentHashMap<String, String> map = ((RequestMap) object).urlParams;
                if (map != null) {
                    String logRet = "";
                    int index = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (index > 0) {
                            logRet += ",";
                        }
                        logRet += (key + "=" + value);
                        index++;
                    }
                    if (isDebug()) Log.d(TAG, "== HttpUtil 地址键值对信息:" + logRet);
                }
            }
        }
        if (null == object) {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http get method!");
            // isCanReadCache tells RequestManager whether the listener already received a cached
            // result; the last flag stays false in this worker.
            RequestManager.getInstance().get(finalUrl, headers, handler, 0, isCache, isCanReadCache,
                    false);
        } else {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http post method!");
            RequestManager.getInstance().post(finalUrl, object, headers, handler, 0, isCache,
                    isCanReadCache, false);
        }
    }

    /**
     * Holds a cache entry keyed by a request URL; handleCache and prExec attach one to the
     * listener so a response can later be stored through saveCache. setCache must be called before
     * saveCache, which otherwise does nothing.
     */
    public static class CacheHolder {
        private HttpCacheEntry entry = null;

        public void setCache(String url) {
            this.entry = new HttpCacheEntry();
            this.entry.setUri(url);
        }

        /**
         * Stores content and headers under the URL given to setCache; empty or null content
         * returns early, so it never overwrites an existing entry.
         */
        public void saveCache(Map<String, String> headers, String content) {
            if (entry == null) {
                return;
            }
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (isDebug()) Log.d(TAG, "== HttpUtil saveCache 222!!!");
            if (headers != null) {
                entry.setHeaders(headers);
                if (isDebug()) Log.d(TAG, "== HttpUtil saveCache 222 setHeaders!!!");
            } else {
                // When no response headers are given, a one-entry map holding Connection:
                // Keep-Alive is stored instead, so a saved entry always carries a header map.
                Map<String, String> _headers = new HashMap<String, String>();
                _headers.put("Connection", "Keep-Alive");
                entry.setHeaders(_headers);
            }
            entry.setContent(content);
            if (isDebug()) Log.d(TAG, "== HttpUtil saveCache 222 setContent!!!");
            // Goes through saveCacheForKey, so nothing is stored when initCache has not succeeded
            // or the URI is empty.
            saveCacheForKey(entry.getUri(), entry);
        }
    }

    /**
     * Like the caching worker above, but the caller decides whether the cache may be read while
     * online: with isCache true and isCanReadCache false, cached data is read only when offline.
     */
    private static <T> void exec(String url, Map<String, String> headers, Object object,
                                 BaseHttpListener<T> handler, boolean isCache, boolean isCanReadCache) {
        if (!Utils.checkRequest(url, handler)) return;
        if (!TextUtils.isEmpty(url)) {
            if (isDebug()) Log.d(TAG, "== HttpUtil 请求地址  url:" + url);
        }
        String finalUrl = url;
        if (!TextUtils.isEmpty(tocken)) {
            if (url.contains("?")) {
                finalUrl = url + "&" + TOKEN + "=" + tocken;
            } else {
                finalUrl = url + "?" + TOKEN + "=" + tocken;
            }
        }
        boolean isNetWorkAvailable = getNetWorkAvailable(mContext);
        // isCanReadCache1 records whether a cached result was actually delivered; the caller's
        // isCanReadCache is passed on separately as the last RequestManager argument.
        boolean isCanReadCache1 = handleCache(finalUrl, handler, isCache, isCanReadCache,
                isNetWorkAvailable);
        if (!isNetWorkAvailable) {
            if (!isCanReadCache1) handler.onFailure_(null, null);
            return;
        }
        if (null != object) {
            if (object instanceof RequestMap) {
                ConcurrentHashMap<String, String> map = ((RequestMap) object).urlParams;
                if (map != null) {
                    String logRet = "";
                    int index = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (index > 0) {
                            logRet += ",";
                        }
                        logRet += (key + "=" + value);
                        index++;
                    }
                    if (isDebug()) Log.d(TAG, "== HttpUtil 地址键值对信息:" + logRet);
                }
            }
        }
        if (null == object) {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http get method!");
            RequestManager.getInstance().get(finalUrl, headers, handler, 0, isCache, isCanReadCache1
                    , isCanReadCache);
        } else {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http post method!");
            RequestManager.getInstance().post(finalUrl, object, headers, handler, 0, isCache,
                    isCanReadCache1, isCanReadCache);
        }
    }

    /**
     * The cast to Object selects the private worker; without it, this call would resolve to this
     * same overload and recurse.
     */
    public static <T> void exec(String url, Map<String, String> headers, String params,
                                BaseHttpListener<T> handler) {
        exec(url, headers, (Object) params, handler);
    }

    public static <T> void exec(String url, Map<String, String> headers, String params,
                                BaseHttpListener<T> handler, boolean isCache) {
        exec(url, headers, (Object) params, handler, isCache);
    }

    public static <T> void exec(String url, Map<String, String> headers, String params,
                                BaseHttpListener<T> handler, boolean isCache, boolean isCanReadCache) {
        exec(url, headers, (Object) params, handler, isCache, isCanReadCache);
    }

    public static <T> void exec(String url, Map<String, String> headers, RequestMap requestMap,
                                BaseHttpListener<T> handler) {
        exec(url, headers, (Object) requestMap, handler);
    }

    public static <T> void exec(String url, Map<String, String> headers, RequestMap requestMap,
                                BaseHttpListener<T> handler, boolean isCache) {
        exec(url, headers, (Object) requestMap, handler, isCache);
    }

    public static <T> void exec(String url, Map<String, String> headers, RequestMap requestMap,
                                BaseHttpListener<T> handler, boolean isCache, boolean isCanReadCache) {
        exec(url, headers, (Object) requestMap, handler, isCache, isCanReadCache);
    }

    /**
     * Overloads without headers pass null as the header map to RequestManager.
     */
    public static <T> void exec(String url, RequestMap requestMap, BaseHttpListener<T> handler) {
        exec(url, null, requestMap, handler);
    }

    public static <T> void exec(String url, RequestMap requestMap, BaseHttpListener<T> handler,
                                boolean isCache) {
        exec(url, null, requestMap, handler, isCache);
    }

    public static <T> void exec(String url, RequestMap requestMap, BaseHttpListener<T> handler,
                                boolean isCache, boolean isCanReadCache) {
        exec(url, null, requestMap, handler, isCache, isCanReadCache);
    }

    public static <T> void exec(String url, String params, BaseHttpListener<T> handler) {
        exec(url, null, params, handler);
    }

    public static <T> void exec(String url, String params, BaseHttpListener<T> handler,
                                boolean isCache) {
        exec(url, null, params, handler, isCache);
    }

    public static <T> void exec(String url, String params, BaseHttpListener<T> handler,
                                boolean isCache, boolean isCanReadCache) {
        exec(url, null, params, handler, isCache, isCanReadCache);
    }

    /**
     * Casting null to RequestMap picks a single overload; a bare null would match both the String
     * and the RequestMap versions and would not compile.
     */
    public static <T> void exec(String url, Map<String, String> headers, BaseHttpListener<T> handler) {
        exec(url, headers, (RequestMap) null, handler);
    }

    public static <T> void exec(String url, Map<String, String> headers, BaseHttpListener<T> handler,
                                boolean isCache) {
        exec(url, headers, (RequestMap) null, handler, isCache);
    }

    public static <T> void exec(String url, Map<String, String> headers, BaseHttpListener<T> handler,
                                boolean isCache, boolean isCanReadCache) {
        exec(url, headers, (RequestMap) null, handler, isCache, isCanReadCache);
    }

    /**
     * With neither headers nor a body, the request is sent as a GET.
     */
    public static <T> void exec(String url, BaseHttpListener<T> handler) {
        exec(url, null, (RequestMap) null, handler);
    }

    public static <T> void exec(String url, BaseHttpListener<T> handler, boolean isCache) {
        exec(url, null, (RequestMap) null, handler, isCache);
    }

    public static <T> void exec(String url, BaseHttpListener<T> handler, boolean isCache,
                                boolean isCanReadCache) {
        exec(url, null, (RequestMap) null, handler, isCache, isCanReadCache);
    }

    /**
     * Prefetch worker: it never reads the cache, but gives the listener a CacheHolder keyed by the
     * final URL, token included, so a response can be stored under that key. The request itself
     * goes out with all cache flags false. Offline, it fails at once like the plain worker.
     */
    private static <T> void prExec(String url, Map<String, String> headers, Object object,
                                  BaseHttpListener<T> handler) {
        if (!Utils.checkRequest(url, handler)) return;
        if (!TextUtils.isEmpty(url)) {
            if (isDebug()) Log.d(TAG, "== HttpUtil 请求地址  url:" + url);
        }
        String finalUrl = url;
        if (!TextUtils.isEmpty(tocken)) {
            if (url.contains("?")) {
                finalUrl = url + "&" + TOKEN + "=" + tocken;
            } else {
                finalUrl = url + "?" + TOKEN + "=" + tocken;
            }
        }
        if (!getNetWorkAvailable(mContext)) {
            handler.onFailure_(null, null);
            return;
        }
        // The holder is attached only after the connectivity check, so an offline call leaves the
        // listener's cacheHolder untouched.
        CacheHolder holder = new CacheHolder();
        holder.setCache(finalUrl);
        if (handler != null) {
            handler.cacheHolder = holder;
        }
        if (null != object) {
            if (object instanceof RequestMap) {
                ConcurrentHashMap<String, String> map = ((RequestMap) object).urlParams;
                if (map != null) {
                    String logRet = "";
                    int index = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (index > 0) {
                            logRet += ",";
                        }
                        logRet += (key + "=" + value);
                        index++;
                    }
                    if (isDebug()) Log.d(TAG, "== HttpUtil 地址键值对信息:" + logRet);
                }
            }
        }
        if (null == object) {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http get method!");
            RequestManager.getInstance().get(finalUrl, headers, handler, 0, false, false,
                    false);
        } else {
            if (isDebug()) Log.d(TAG, "== HttpUtil use http post method!");
            RequestManager.getInstance().post(finalUrl, object, headers, handler, 0, false,
                    false, false);
        }
    }

    public static <T> void prExec(String url, Map<String, String> headers, String params,
                                  BaseHttpListener<T> handler) {
        prExec(url, headers, (Object) params, handler);
    }

    public static <T> void prExec(String url, Map<String, String> headers, RequestMap requestMap,
                                  BaseHttpListener<T> handler) {
        prExec(url, headers, (Object) requestMap, handler);
    }

    public static <T> void prExec(String url, String params, BaseHttpListener<T> handler) {
        prExec(url, null, params, handler);
    }

    public static <T> void prExec(String url, Map<String, String> headers,
                                  BaseHttpListener<T> handler) {
        prExec(url, headers, (RequestMap) null, handler);
    }

    public static <T> void prExec(String url, BaseHttpListener<T> handler) {
        prExec(url, null, (RequestMap) null, handler);
    }

    /**
     * Stores content for a URL directly, with the default Keep-Alive header map. An empty URL is
     * ignored, and null or empty content stores nothing because CacheHolder.saveCache returns on
     * empty content.
     */
    public static void saveCache(String url, String content) {
        if (TextUtils.isEmpty(url)) return;
        if (TextUtils.isEmpty(content)) content = "";
        CacheHolder holder = new CacheHolder();
        holder.setCache(url);
        holder.saveCache(null, content);
    }

    /**
     * Returns the cached content for the exact URL key, or an empty string when the URL is empty,
     * initCache has not succeeded or there is no entry. Keys written by the request paths include
     * the token parameter, so a lookup must use the same final URL.
     */
    public static String getCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String content = "";
        HttpCacheEntry entry = getCacheByKey(url);
        if (entry != null) {
            if (isDebug()) Log.d(TAG, "== HttpUtil entry != null getCache!!!");
            content = entry.getContent();
        }
        return content;
    }

    /**
     * Only stores the Context for connectivity checks; it does not create the cache.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Also stores the Context, then builds the disk-backed GuavaCache under the "http" cache
     * directory; on IOException, guavaCache keeps its previous value and only a debug message is
     * logged.
     */
    public static void initCache(Context context) {
        if (context == null) return;
        mContext = context;
        if (isDebug()) Log.d(TAG, "== do initCache!!!");
        File diskCacheDir = EnvironmentInfo.getDiskCacheDir(context, "http");
        try {
            // 20 * 1024 * 1024 evaluates to 20971520, which is passed as the loader's second
            // argument.
            HttpCacheLoder loder = new HttpCacheLoder(diskCacheDir, 20 * 1024 * 1024);
            guavaCache = new GuavaCache<HttpCacheEntry>(loder);
        } catch (IOException e) {
            if (isDebug()) Log.d(TAG, "== fail to initCache!!!");
        }
    }

    /**
     * Does nothing unless the cache exists and a Context is given; otherwise it clears the cache,
     * deletes the directory and rebuilds a new cache through initCache.
     */
    public static void clearAllCache(Context context) {
        if (guavaCache == null || context == null) {
            return;
        }
        if (isDebug()) Log.d(TAG, "== HttpUtil clearCache!!!");
        guavaCache.clearAllCache();
        // From here until initCache completes, lookups and stores see a null cache and behave as
        // misses and no-ops.
        guavaCache = null;
        File diskCacheDir = EnvironmentInfo.getDiskCacheDir(context, "http");
        if (diskCacheDir != null) {
            diskCacheDir.delete();
        }
        initCache(context);
    }

    /**
     * Deletes the single entry keyed by url; ignored for an empty URL or before initCache
     * succeeds.
     */
    public static void cleanCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (guavaCache != null) {
            if (isDebug()) Log.d(TAG, "== HttpUtil getCache!!!");
            guavaCache.delete(url);
        }
    }

    /**
     * Shared by every cache method; null until initCache succeeds, and for a moment during
     * clearAllCache.
     */
    public static GuavaCache<HttpCacheEntry> guavaCache;

    /**
     * Uses the external cache directory when external storage is mounted or not removable, else
     * the internal one, and appends uniqueName; for example, "http" gives the chosen cache path
     * followed by a separator and "http".
     */
    private static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Returns null for an empty key or when the cache is not initialised; otherwise it returns
     * whatever GuavaCache.get yields for the key.
     */
    private static HttpCacheEntry getCacheByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (guavaCache != null) {
            if (isDebug()) Log.d(TAG, "== HttpUtil getCacheByKey!!!");
            HttpCacheEntry obj = guavaCache.get(key);
            return obj;
        }
        return null;
    }

    /**
     * Silently skips empty keys and an uninitialised cache.
     */
    private static void saveCacheForKey(String key, HttpCacheEntry value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (guavaCache != null) {
            guavaCache.put(key, value);
            if (isDebug()) Log.d(TAG, "== HttpUtil saveCache 111!!!");
        }
    }

    /**
     * Takes effect for requests started afterwards; pass null or an empty string to stop appending
     * the token.
     */
    public static void setTocken(String t) {
        tocken = t;
    }

    /**
     * Reports true for a null Context; otherwise true only when the ConnectivityManager has an
     * active network that is available and whose type is not -1000.
     */
    private static boolean getNetWorkAvailable(Context context) {
        if (context == null) return true;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                if (info.getType() != -1000) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * For a non-null listener, it first replaces cacheHolder with a new one keyed by url. It then
     * reads the cache only when isCache is set and either isCanReadCache is true or the network is
     * down. It returns true only when an entry with non-empty content parsed without throwing and
     * onSuccess was called. For example, isCache true, isCanReadCache false and the network up
     * give false without any lookup.
     */
    public static <T> boolean handleCache(String url, BaseHttpListener<T> handler, boolean isCache,
                                          boolean isCanReadCache, boolean isNetWorkAvailable) {
        boolean isCanRead = false;
        CacheHolder holder = new CacheHolder();
        holder.setCache(url);
        if (handler != null) {
            handler.cacheHolder = holder;
        }

        if ((isCache && isCanReadCache) || (isCache && !isNetWorkAvailable)) {
            if (isDebug()) Log.d(TAG, "== HttpUtil useCache:" + isCache + " url=" + url);
            HttpCacheEntry entry = getCacheByKey(url);
            if (entry != null) {
                if (isDebug()) Log.d(TAG, "== HttpUtil entry != null getCache!!!");
                String content = entry.getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (handler != null) {
                        T result = null;
                        try {
                            // getBytes uses the platform default charset; any Throwable is printed
                            // and ends the method with false, so callers treat an unparsable entry
                            // as a miss.
                            result = handler.parseResponse(content.getBytes());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return isCanRead;
                        }
                        // onSuccess is called only when parsing did not throw.
                        if (isDebug()) Log.d(TAG, "== HttpUtil get cache success, do onSuccess!!!!");
                        // Delivers the cached result with status code 0, nulls for the other
                        // arguments and isCache as the last argument.
                        handler.onSuccess(0, null, null, result, null, isCache);
                        isCanRead = true;
                    }
                }
            }
        }
        return isCanRead;
    }

}

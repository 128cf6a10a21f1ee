/*
 * Mutable holder filled through setters. HttpCacheLoder fills only uri and content when reading
 * from disk and writes only content, so headers are never stored on disk.
 */
package com.android.wonderokhttp.cache;

import java.util.Map;

/**
 * One cached response: the request URL, its headers and the body text.
 */
public class HttpCacheEntry {
    private String uri;
    private Map<String, String> headers;
    private String content;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Two-level cache in front of HttpCacheLoder: get checks the LruCache first and copies any disk
 * hit into memory, put and delete act on both levels, and clearAllCache empties both. Memory holds
 * at most 64 entries, since LruCache counts each entry as one by default.
 */
package com.android.wonderokhttp.cache;

import android.support.v4.util.LruCache;

/**
 * Response cache: the most recent entries in memory, all of them on disk through the loader.
 */
public class GuavaCache<V extends HttpCacheEntry> {
    private static final int MEMORY_ENTRIES = 64;
    private final LruCache<String, V> memory = new LruCache<String, V>(MEMORY_ENTRIES);
    private final HttpCacheLoder loader;

    public GuavaCache(HttpCacheLoder loader) {
        this.loader = loader;
    }

    /**
     * Null when the key is in neither memory nor disk.
     */
    @SuppressWarnings("unchecked")
    public V get(String key) {
        V value = memory.get(key);
        if (value == null) {
            value = (V) loader.load(key);
            if (value != null) {
                memory.put(key, value);
            }
        }
        return value;
    }

    public void put(String key, V value) {
        // LruCache rejects null keys and values with NullPointerException, so put needs both
        // non-null.
        memory.put(key, value);
        loader.save(key, value);
    }

    public void delete(String key) {
        memory.remove(key);
        loader.remove(key);
    }

    public void clearAllCache() {
        memory.evictAll();
        loader.clear();
    }
}

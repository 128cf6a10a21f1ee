/*
 * Two-level in-memory cache: a size-bounded LruCache holds strong references, and any value it
 * drops moves into a soft-reference map capped at 15 entries. Reads check the LRU first, then
 * promote a surviving soft entry back into it, and writes drop any soft copy before storing.
 * Subclasses supply getSize in bytes, which is converted to KB units to match the LRU capacity
 * from calculateCacheSize. Every access that touches both maps, in both directions, is
 * synchronized on lruCache.
 */
package wd.android.util.cache;

import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

import wd.android.util.util.MyLog;

/**
 *
 * 使用方式：
 * 1.creat memory cache
 *      MemoryCache<String, Bitmap> imageMemoryCache = new MemoryCache<String, Bitmap>(0.3f) {
 *          @Override
 *          protected int getSize(Bitmap value) {
 *              return value.getByteCount();
 *          }
 *      };
 * 2.put cache        imageMemoryCache.putToCache("key","value");
 * 3.get cache from memory        imageMemoryCache.getFromCache("key");
 * 4.clear the cache        imageMemoryCache.clearCache();
 */

public abstract class MemoryCache<K, V> {
    private LruCache<K, V> lruCache;
    private float memCacheSizePercent = 0.5f;// 默认内存缓存堆大小与可用内存的比例
    /**
     * Values pushed out of lruCache land here; the map drops its least recently accessed entry
     * past 15, and the garbage collector may clear any reference.
     */
    LinkedHashMap<K, SoftReference<V>> softCache;// 软引用缓存

    public MemoryCache(float memCacheSizePercent) {
        this.memCacheSizePercent = memCacheSizePercent;
        int size = calculateCacheSize(this.memCacheSizePercent);
        lruCache = new LruCache<K, V>(size) {

            // 被移出强引用缓存的数据转入软引用缓存
            @Override
            protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                if (oldValue != null) {
                    // Runs on eviction and also when put replaces a key or evictAll empties the
                    // cache, so replaced values land here too.
                    softCache.put(key, new SoftReference<V>(oldValue));
                }
            }

            // 以KB为单位计算大小，最小为1
            @Override
            protected int sizeOf(K key, V value) {
                // For example, 5000 bytes gives 4, and 500 bytes gives 0, which is raised to 1.
                int byteSize = getSize(value) / 1024;
                return byteSize == 0 ? 1 : byteSize;
            }
        };
        softCache = new AccessOrderLinkedMap(this, 15, 0.75f, true);
    }

    /**
     * 根据内存大小，计算内存空间（单位KB）
     */
    int calculateCacheSize(float percent) {

        // With maxMemory at 268435456 bytes and percent 0.5, the capacity is 131072 KB.
        if (percent < 0.05f || percent > 0.8f) {
            throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                    + "between 0.05 and 0.8 (inclusive)");
        }

        // Runtime.getRuntime().maxMemory()返回的是应用程序最大使用内存

        return Math.round(Runtime.getRuntime().maxMemory() * percent / 1024.0f);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        MyLog.i("mLruCache = " + lruCache.size() + ",mSoftCache = " + softCache.size());
        synchronized (lruCache) {
            lruCache.evictAll();
            // Must follow evictAll, which refills softCache through entryRemoved.
            softCache.clear();
        }
    }

    /**
     * 从缓存中获取数据
     */
    public V getFromCache(K key) {
        V value = null;
        synchronized (lruCache) {
            value = lruCache.get(key);
            if (value != null) {
                return value;
            }
        }

        synchronized (lruCache) {
            // Removed rather than read: a live value moves back into lruCache, where storing it
            // may push other entries here, and a cleared reference is of no use.
            SoftReference<V> valueRef = softCache.remove(key);
            if (valueRef != null) {
                value = valueRef.get();
                if (value != null) {
                    lruCache.put(key, value);
                }
            }
        }
        return value;
    }

    protected abstract int getSize(V v);

    /**
     * 将数据缓存到内存
     */
    public void putToCache(K key, V value) {
        if (value != null) {
            synchronized (lruCache) {
                softCache.remove(key);
                lruCache.put(key, value);
            }
        }
    }

    /**
     * 释放掉所有缓存
     */
    public void release()
    {
        clearCache();
    }

}

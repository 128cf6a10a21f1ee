/*
 * Access-ordered LinkedHashMap capped at 15 entries: after each insertion that takes the size past
 * 15, the least recently accessed entry is dropped, so the map never holds more than 15.
 */
package wd.android.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

class AccessOrderLinkedMap extends LinkedHashMap {

    private static final long serialVersionUID = 6040103833179403725L;
    final MemoryCache cache;

    AccessOrderLinkedMap(MemoryCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {

        super(initialCapacity, loadFactor, accessOrder);
        this.cache = cache;
    }

    // 最多保留15条软引用
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 15;
    }

}

/*
 * Map of soft bitmap references capped at 15 entries: after each insert LinkedHashMap calls
 * removeEldestEntry, which evicts the eldest entry once size exceeds 15; when accessOrder is true,
 * the eldest is the least recently accessed entry.
 */
package wd.android.app.tool;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class BitmapLruMap extends LinkedHashMap<String, SoftReference<Bitmap>> {
    private static final long serialVersionUID = 6040103833179403725L;
    final ImageMemoryCache owner;

    BitmapLruMap(ImageMemoryCache owner, int initialCapacity,
                        float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
		if (size() > 15) { // 当map中的数据量大于指定的缓存个数的时候，自动移除最老的数据
		    return true;
		}
		return false;
    }
}

/*
 * Looks up a key in a map that may be null and returns the value's toString, so callers need no
 * null checks on the map or on the value.
 */
package wd.android.util.util;

import java.util.Map;

public class MapUtil {

    /**
     * The value's text, or null for a null map or a missing key.
     */
    public static String getString(Map<String, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : value.toString();
    }
}

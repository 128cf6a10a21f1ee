/*
 * Every method returns a new, empty collection or MyParcelable. The type arguments are inferred
 * from the assignment target, e.g. HashMap<String, Integer> m = ObjectUtil.newHashMap(); needs
 * none.
 */
package wd.android.util.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import wd.android.util.global.MyParcelable;

/**
 * Factory shortcuts that let callers leave out the type arguments.
 */
public class ObjectUtil {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<T>();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <T> HashSet<T> newHashSet() {
        return new HashSet<T>();
    }

    public static <T> LinkedList<T> newLinkedList() {
        return new LinkedList<T>();
    }

    public static MyParcelable newParcelable() {
        return new MyParcelable();
    }
}

/*
 * Collects the string attributes of one tracked event. create() returns an empty set, and each
 * public setter stores one fixed key through put and returns the same object, so calls chain.
 * toString() renders the stored pairs.
 */
package wd.android.app.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of one tracked event, set in a chain.
 */
public class PairAttr {
    /**
     * Insertion order is kept, so toString lists keys in the order they were first set; setting a
     * key again replaces its value but keeps its place.
     */
    private final Map<String, String> attrs = new LinkedHashMap<String, String>();

    public static PairAttr create() {
        return new PairAttr();
    }

    /**
     * Private so only the fixed keys below can be written; a null value is stored as given.
     */
    private PairAttr put(String key, String value) {
        attrs.put(key, value);
        return this;
    }

    public PairAttr setPage(String page) {
        return put("page", page);
    }

    public PairAttr setColumn(String column) {
        return put("column", column);
    }

    public PairAttr setPosition(String position) {
        return put("position", position);
    }

    public PairAttr setType(String type) {
        return put("type", type);
    }

    public PairAttr setContentID(String contentId) {
        return put("contentId", contentId);
    }

    @Override
    public String toString() {
        return attrs.toString();
    }
}

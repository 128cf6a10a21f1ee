/*
 * Keeps services in a static map keyed by their concrete class, so every manager instance and
 * every caller share one registry. Subclasses fill it in onCreate through addService. create and
 * destroy are the final entry points that run those hooks, and the base onDestroy clears the whole
 * map.
 */
package wd.android.framework.manager;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's services, one instance per class. The app's service manager fills it in
 * onCreate and empties it in onDestroy.
 */
public class BaseManager {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<Class<?>, Object>();

    /**
     * Null when no service of exactly this class was added.
     */
    public static <T> T getService(Class<T> cls) {
        // Lookup is by exact class, so a service registered as a subclass is not found under its
        // superclass; a missing entry gives null, which cast passes through.
        return cls.cast(services.get(cls));
    }

    /**
     * A null service is ignored; another of the same class replaces the earlier one.
     */
    protected void addService(Object service) {
        if (service != null) {
            services.put(service.getClass(), service);
        }
    }

    protected void onCreate(Context context) {
    }

    protected void onDestroy() {
        services.clear();
    }

    /**
     * Called by the app when it starts.
     */
    public final void create(Context context) {
        onCreate(context);
    }

    /**
     * Called by the app when it exits.
     */
    public final void destroy() {
        onDestroy();
    }
}

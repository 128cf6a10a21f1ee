/*
 * Declares clearing the cache, with a callback for success only.
 */
package wd.android.app.model.interfaces;

public interface IClearCacheModel {
    void clearCache(OnClearCacheListener listener);
    public interface OnClearCacheListener{
        void clearSuccess();
    }
}

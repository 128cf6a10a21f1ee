/*
 * Keeps the constructor's Context for every clearCache call, which cleans first and reports
 * afterwards.
 */
package wd.android.app.model;

import android.content.Context;

import wd.android.app.model.interfaces.IClearCacheModel;
import wd.android.app.tool.GlideTool;

/**
 * Clears the image cache (Glide's memory and files, the size that the settings page shows) and
 * reports completion. Runs on the caller's thread, which must be the main thread for Glide.
 */
public class ClearCacheModel implements IClearCacheModel {

    private Context mContext;

    public ClearCacheModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void clearCache(OnClearCacheListener listener) {
        GlideTool.cleanCache(mContext);
        // A null listener is allowed and only skips the report. There is no failure callback, so
        // an exception from cleanCache propagates to the caller instead.
        if (listener != null) {
            listener.clearSuccess();
        }
    }
}

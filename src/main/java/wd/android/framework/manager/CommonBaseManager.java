/*
 * Registers a GlobalData and a MyPreference built on the context. On destroy it releases the
 * GlobalData before the base class clears the registry, because after that getService could no
 * longer find it.
 */
package wd.android.framework.manager;

import android.content.Context;

import wd.android.framework.global.GlobalData;
import wd.android.util.global.MyPreference;

/**
 * Adds the services every app needs: the global data store and the preferences.
 */
public class CommonBaseManager extends BaseManager {

    @Override
    protected void onCreate(Context context) {
        addService(new GlobalData());
        addService(new MyPreference(context));
    }

    @Override
    protected void onDestroy() {
        GlobalData globalData = getService(GlobalData.class);
        if (globalData != null) {
            globalData.release();
        }
        super.onDestroy();
    }
}

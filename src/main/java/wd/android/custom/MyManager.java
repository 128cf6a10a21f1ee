/*
 * Static accessors over services registered with BaseManager: the DAO manager, global key-value
 * data, directory data, the APK download manager, preferences and the thread pool. getDao, getData
 * and putData guard against a missing service by returning null or doing nothing. The other
 * getters return the lookup result unchanged.
 */
package wd.android.custom;

import wd.android.common.db.BaseDao;
import wd.android.common.db.MyDaoManager;
import wd.android.common.download.ApkDownloadManager;
import wd.android.custom.global.DirData;
import wd.android.framework.global.AccountData;
import wd.android.framework.global.GlobalData;
import wd.android.framework.manager.BaseManager;
import wd.android.util.global.MyPreference;
import wd.android.util.thread.ThreadPool;
import wd.android.util.util.MyLog;

public class MyManager {
    public static AccountData getAccountData() {
        // The cast is unchecked, so a value of another type stored under accountData throws
        // ClassCastException.
        return (AccountData) getData("accountData");
    }

    public static <T extends BaseDao<?>> T getDao(Class<T> cls) {
        T t = null;
        Object service = BaseManager.getService(MyDaoManager.class);
        if (service == null) {
            t = null;
            MyLog.i("== obj is null !!!!!");
        } else {
            // Fetches the DAO by its class from the registered MyDaoManager.
            t = ((MyDaoManager) service).getDao(cls);
        }
        return t;
    }

    public static <T> T getData(String key) {
        GlobalData service = BaseManager
                .getService(GlobalData.class);
        return service == null ? null : service.getData(key);
    }

    public static DirData getDirData() {
        return BaseManager.getService(DirData.class);
    }

    public static ApkDownloadManager getDownloadManager() {
        return BaseManager
                .getService(ApkDownloadManager.class);
    }

    public static GlobalData getGlobalData() {
        return BaseManager.getService(GlobalData.class);
    }

    public static MyPreference getMyPreference() {
        return BaseManager.getService(MyPreference.class);
    }

    public static ThreadPool getThreadPool() {
        return BaseManager.getService(ThreadPool.class);
    }

    public static <T> void putData(String str, T obj) {
        GlobalData globalData = BaseManager
                .getService(GlobalData.class);
        // Drops the value without notice when GlobalData is not registered.
        if (globalData != null) {
            globalData.putData(str, obj);
        }
    }
}

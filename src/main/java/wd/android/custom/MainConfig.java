/*
 * Supplies the app's settings to AppConfig: crash reporting off, the maximum log level written to
 * logcat, no tracking setup, and a local database at version 1 with one table for ApkBean.
 */
package wd.android.custom;

import android.content.Context;

import wd.android.common.db.DatabaseConfig;
import wd.android.common.download.ApkBean;
import wd.android.framework.AppConfig;
import wd.android.util.util.MyLog;

public class MainConfig extends AppConfig {
    protected boolean initCrashReportFlag() {
        return false;
    }

    protected MyLog.MyLogManager.Level initLogLevel() {
        return MyLog.MyLogManager.Level.MAX;
    }

    protected MyLog.MyLogManager.LogMode initLogMode() {
        return MyLog.MyLogManager.LogMode.LOGCAT;
    }

    protected void initMdTrack(Context context) {
    }

    protected void initTables() {
        DatabaseConfig.initVersion(1);
        DatabaseConfig.initTable(ApkBean.class);
    }
}

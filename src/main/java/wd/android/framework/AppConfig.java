/*
 * Hooks that an application fills in for BaseApp.initApp, which calls them in a fixed order: log
 * level and mode, the crash flag, tracking with the application context, then table registration.
 */
package wd.android.framework;

import android.content.Context;

import wd.android.util.util.MyLog;

/**
 * What an app sets up before its services start: crash reporting, logging, tracking and the
 * database tables.
 */
public abstract class AppConfig {

    protected abstract boolean initCrashReportFlag();

    protected abstract MyLog.MyLogManager.Level initLogLevel();

    protected abstract MyLog.MyLogManager.LogMode initLogMode();

    protected abstract void initMdTrack(Context context);

    /**
     * Registers the tables in DatabaseConfig; runs before the database opens.
     */
    protected abstract void initTables();
}

/*
 * Keeps the application instance in a static field, set before the parent's onCreate runs so
 * getApp already works for code that start-up reaches. initApp builds the config, sets up logging,
 * optionally installs the crash handler, registers tracking and tables, and only then creates the
 * service manager. exitApp destroys the manager once, finishes every activity and kills the
 * process.
 */
package wd.android.framework;

import cn.solnemex.MainApplication;

import wd.android.app.tool.ActivityStackN;
import wd.android.app.tool.BugHandler;
import wd.android.framework.manager.BaseManager;
import wd.android.util.util.MyLog;

/**
 * Application base: keeps the instance, applies the app's config and runs its service manager.
 * It extends the older version's application so that code casting getApplication() to it keeps
 * working.
 */
public abstract class BaseApp extends MainApplication implements IApp {
    private static BaseApp app;
    private BaseManager serviceManager;

    public static BaseApp getApp() {
        // Null until onCreate has run.
        return app;
    }

    @Override
    public void onCreate() {
        app = this;
        super.onCreate();
    }

    protected abstract AppConfig initConfig();

    protected abstract BaseManager initServiceManager();

    /**
     * Config first (logging, tracking, the table list the database opens with), then services.
     */
    @Override
    public void initApp() {
        AppConfig config = initConfig();
        MyLog.MyLogManager.init(config.initLogLevel(), config.initLogMode());
        if (config.initCrashReportFlag()) {
            // Replaces the handler for uncaught exceptions on every thread of the process.
            Thread.setDefaultUncaughtExceptionHandler(new BugHandler());
        }
        config.initMdTrack(this);
        config.initTables();
        serviceManager = initServiceManager();
        serviceManager.create(this);
    }

    /**
     * Stops the services, closes every screen and ends the process.
     */
    @Override
    public synchronized void exitApp() {
        // The null check and the reset let a second exitApp skip destroying the services again.
        if (serviceManager != null) {
            serviceManager.destroy();
            serviceManager = null;
        }
        ActivityStackN.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

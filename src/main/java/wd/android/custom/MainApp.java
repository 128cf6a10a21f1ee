/*
 * Application class that stores the application context statically and sets up the app when the
 * process starts. Only the main process, whose name equals the package name, opens the greenDAO
 * database, sets up the HTTP cache, runs initApp and registers a time-tick receiver. Push setup
 * runs in every process. It also sends the user back to StartActivity, both through restartApp and
 * from uncaughtException.
 */
package wd.android.custom;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;

import cn.solnemex.StartActivity;

import com.android.wonderokhttp.http.HttpUtil;
import com.valtazo.greendao.DaoMaster;
import com.valtazo.greendao.DaoSession;
import com.umeng.message.PushAgent;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import wd.android.app.helper.SettingHelper;
import wd.android.app.push.UPushMessageHandler;
import wd.android.app.push.UPushNotificationClickHandler;
import wd.android.app.push.UPushRegisterCallback;
import wd.android.app.push.UPushSwitchCallback;
import wd.android.app.receiver.TimeReceiver;
import wd.android.framework.AppConfig;
import wd.android.framework.BaseApp;
import wd.android.framework.manager.BaseManager;
import wd.android.framework.util.MyIntent;
import wd.android.app.tool.ActivityStackN;

public class MainApp extends BaseApp implements Thread.UncaughtExceptionHandler {
    public static Context context;
    /**
     * Created only in the main process by initGreenDao, so getDaoSession returns null in other
     * processes and before onCreate.
     */
    protected static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // on platforms without native multidex support.
        MultiDex.install(this);
    }

    public synchronized void exitApp() {
        super.exitApp();
    }

    /**
     * 获得该进程ID的进程名
     */
    public String getProcessName(Context cxt, int pid) {
        // Matches the pid against the running process list. Returns null if that list is null or
        // no entry has the pid.
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am
                .getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    protected AppConfig initConfig() {
        return new MainConfig();
    }

    protected void initGreenDao() {
        // In greenDAO, DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive such an upgrade.
        Database db = new DaoMaster.DevOpenHelper(this, "cn_solnemex_db")
                .getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    protected BaseManager initServiceManager() {
        return new MyServiceManager();
    }

    protected void initUPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);

        mPushAgent.setDebugMode(false);
        //消息最大数的设置
        mPushAgent.setDisplayNotificationNumber(10);
        //设置通知声音
        mPushAgent.setNotificationPlaySound(1);
        //设置消息handler
        mPushAgent.setMessageHandler(new UPushMessageHandler());
        //设置点击推送消息后回调
        mPushAgent.setNotificationClickHandler(new UPushNotificationClickHandler());
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback());
        //是否开启推送的开关
        boolean isAcceptMessagePush = SettingHelper.getInstance().isAcceptMessagePush();
        // Registration above happens either way. The user's push setting then enables or disables
        // the agent on each start.
        if (isAcceptMessagePush) {
            mPushAgent.enable(new UPushSwitchCallback());
        } else {
            mPushAgent.disable(new UPushSwitchCallback());
        }
    }

    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        /**优化子进程暂不初始化*/
        String procName = getProcessName(this, android.os.Process.myPid());
        // A null process name fails this check, so main-process setup is skipped.
        if (getPackageName().equals(procName)) {
            initGreenDao();
            HttpUtil.initCache(this);
            getApp().initApp();
            registTimeReceiver();
        }
        // Sits outside the process check, so each process of the app configures the push agent.
        initUPush();
    }

    public void registTimeReceiver() {
        //注册一个时间的广播
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        TimeReceiver mReceiver = new TimeReceiver();
        registerReceiver(mReceiver, filter);
    }

    public void restartApp(Activity activity) {
        // Finishes every tracked activity first, then opens StartActivity with CLEAR_TOP on top of
        // its task.
        ActivityStackN.getInstance().finishAll();
        Intent i = MyIntent.getActivityIntent(this,
                StartActivity.class, null, false);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        // StartActivity needs NEW_TASK because the application context launches it. The process is
        // then killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

/*
 * Uncaught-exception handler that logs the thread name and stack trace. When no live screen is on
 * top, it ends the process at once. Otherwise it shows a dialog from a fresh looper thread over
 * the top activity, and both buttons go to listeners that hold this handler.
 */
package wd.android.app.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import wd.android.util.util.MyLog;

/**
 * Crash report: logs an uncaught exception and tells the user in a dialog over the top screen.
 * Installed when the app's config turns crash reporting on.
 */
public class BugHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        MyLog.e("crash in " + thread.getName() + ": " + Log.getStackTraceString(ex));
        final Activity top = ActivityStackN.getInstance().getTopActivity();
        if (top == null || top.isFinishing()) {
            // Without a screen to show a dialog on, the process is killed; exit(10) follows in
            // case the kill returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
            return;
        }
        // The crashed thread's looper has stopped, so the dialog gets a looper of its own.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                new AlertDialog.Builder(top)
                        .setMessage("程序出错：" + ex)
                        .setPositiveButton("确定", new BugDialogClickListener(BugHandler.this))
                        .setNegativeButton("取消", new BugDialogCancelListener(BugHandler.this))
                        .show();
                // loop blocks this thread and dispatches the dialog's messages for as long as the
                // looper runs.
                Looper.loop();
            }
        }.start();
    }
}

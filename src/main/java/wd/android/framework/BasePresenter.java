/*
 * Base for presenters that follow network connectivity for a context. initPresenter stores the
 * context, reports the current network state once through notifyNetworkAvailable, optionally runs
 * initData, then registers a receiver that reports each later connectivity broadcast the same way.
 * exitPresenter runs releaseData and unregisters that receiver, so it belongs after initPresenter.
 * The remaining helpers start or finish activities with the transition animation turned off.
 */
package wd.android.framework;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.Serializable;
import java.util.Map;

import wd.android.framework.util.MyIntent;
import wd.android.util.net.NetworkUtil;

public abstract class BasePresenter implements IPresenter {

    /**
     * Receives connectivity broadcasts and reports only while the presenter's context is non-null
     * and, if it is an activity, not finishing.
     */
    private class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isContinue;
            // The FragmentActivity branch gives the same answer as the Activity branch, since
            // FragmentActivity is an Activity; a null context gives false.
            if (BasePresenter.this.context != null
                    && (BasePresenter.this.context instanceof FragmentActivity)) {
                isContinue = !((FragmentActivity) BasePresenter.this.context)
                        .isFinishing();
            } else if (BasePresenter.this.context != null
                    && (BasePresenter.this.context instanceof Activity)) {
                isContinue = !((Activity) BasePresenter.this.context)
                        .isFinishing();
            } else {
                isContinue = BasePresenter.this.context != null;
            }

            if (isContinue
                    && hasInternetPermission(BasePresenter.this.context)) {
                // Network state is read with the broadcast's own context, while permission was
                // checked on the presenter's context. Any result other than -1000 counts as
                // available and is passed on as the type.
                int networkType = NetworkUtil.getNetWorkAvailable(context);
                if (networkType != -1000) {
                    notifyNetworkAvailable(true, networkType);
                    Log.d("BasePresenter",
                            "== ConnectionChangeReceiver onReceive,network is available,type="
                                    + networkType);
                } else {
                    notifyNetworkAvailable(false, networkType);
                    Log.d("BasePresenter",
                            "== ConnectionChangeReceiver onReceive,network is not available");
                }
            }
        }

    }

    private Context context;

    private ConnectionReceiver receiver;

    /**
     * True only for a non-null context that holds the INTERNET permission; false skips the network
     * report both at start-up and in the receiver.
     */
    private boolean hasInternetPermission(Context context) {
        if (context != null) {
            int result = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.INTERNET);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void exitPresenter() {
        // releaseData runs first, and runs even when no receiver was ever registered; exceptions
        // from unregistering are ignored so exit always completes.
        releaseData();
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    public void finish(Context context) {
        if (context instanceof Activity) {
            Activity curActivity = (Activity) context;
            curActivity.finish();
            // Build.VERSION.SDK is the API level as a string; from level 5 passing 0 for both
            // animations turns off the exit transition.
            if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
                curActivity.overridePendingTransition(0, 0);
            }
        }
    }

    protected abstract void initData();

    @Override
    public void initPresenter(Context context, boolean isInitData) {
        // The context is kept even when null, but then nothing else runs and no receiver is
        // registered.
        this.context = context;
        if (context != null) {
            // 检测网络类型
            if (hasInternetPermission(context)) {
                int networkType = NetworkUtil.getNetWorkAvailable(context);
                // This first report comes before initData, so notifyNetworkAvailable must cope
                // with data that initData has not set up yet.
                if (networkType != -1000) {
                    notifyNetworkAvailable(true, networkType);
                } else {
                    notifyNetworkAvailable(false, networkType);
                }
            }

            if (isInitData) {
                initData();
            }
            // 注册网络广播
            try {
                IntentFilter filter = new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION);
                // The field is assigned before registering, so if registration throws,
                // exitPresenter still tries to unregister it and ignores the failure.
                receiver = new ConnectionReceiver();
                this.context.registerReceiver(receiver, filter);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Receives true plus the type when NetworkUtil finds a network, otherwise false with -1000.
     */
    protected abstract void notifyNetworkAvailable(boolean network, int type);

    protected abstract void releaseData();

    
    /**
     * Starts cls with payload t through MyIntent, then disables the transition when the caller is
     * an Activity on API level 5 or later.
     */
    public <T> void startActivity(Context context,Class<?> cls, T t) {
        MyIntent.startActivity(context, cls, t);
        if (context instanceof Activity && Integer.valueOf(Build.VERSION.SDK) >= 5) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    
    /**
     * Same as the three-argument form, passing newActivity through to MyIntent.
     */
    public <T> void startActivity(Context context, Class<?> cls, T t,
            boolean newActivity) {
        MyIntent.startActivity(context, cls, t, newActivity);
        if (context instanceof Activity && Integer.valueOf(Build.VERSION.SDK) >= 5) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    
    /**
     * Does nothing for a null context. The map travels as the extra startActivityMapInfo, so its
     * runtime type must be Serializable or the cast throws; CLEAR_TOP brings a running cls to the
     * top and closes activities above it.
     */
    public void startActivityWithMap(Context context, Class<?> cls,
            Map<String, Object> map) {
        if (context != null) {
            Intent intent = new Intent(context, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("startActivityMapInfo", (Serializable) map);
            context.startActivity(intent);
        }
    }

}

/*
 * Routes taps on push notifications: handleMessage forces every tap into the custom-action path,
 * where the id in the custom JSON picks an album, live channel, on-demand item, web page, no
 * action, or the start screen. Each open method builds its target from the message's url and
 * checks the task list. If a task rooted in this app exists, it starts the video or web screen
 * directly; otherwise it starts the start activity with the target wrapped in a start info of flag
 * 2. The start-screen case first tries to bring an existing task of this app to the front.
 */
package wd.android.app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.solnemex.StartActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.StartInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.activity.WebActivity;

public class UPushNotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * 自定义消息的回调方法
     *
     * @param context
     * @param msg
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.e("lkr", "UMessage=" + msg.after_open);
        PushMessage pushMessage;
        try {
            // A parse failure is caught and treated like a null result, so a malformed payload
            // leads to no action at all.
            pushMessage = JSON.parseObject(msg.custom, PushMessage.class);
        } catch (JSONException e) {
            pushMessage = null;
        }
        if (null != pushMessage) {
            String id = pushMessage.getId();
            // id is compared as a string; a missing id or any value outside 1 to 5, for example
            // "7", falls to the start screen, while "5" leads to no action.
            if ("1".equals(id)) { // 专辑
                openSetActivity(context, pushMessage);
            } else if ("2".equals(id)) { // 直播频道
                openLiveActivity(context, pushMessage);
            } else if ("3".equals(id)) { // 点播节目
                openVodActivity(context, pushMessage);
            } else if ("4".equals(id)) { // H5页面
                openWebActivity(context, pushMessage);
            } else if ("5".equals(id)) { // 不做处理

            } else {
                openStartActivity(context);
            }
        }
    }

    /**
     * 所有点击都交给自定义处理
     *
     * @param context
     * @param msg
     */
    @Override
    public void handleMessage(Context context, UMessage msg) {
        // Overwriting after_open before the base class handles the message sends every tap to
        // dealWithCustomAction, whatever action the server set.
        msg.after_open = "go_custom";
        super.handleMessage(context, msg);
    }

    /**
     * Finds this app's process by package name and returns true when its importance is anything
     * but foreground; when no process matches, it returns false.
     */
    public boolean isBackground(Context context) {
        boolean isBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = true;
                    Log.e("lkr", "后台" + appProcess.processName);
                } else {
                    isBackground = false;
                    Log.e("lkr", "前台" + appProcess.processName);
                }
                break;
            }
        }
        return isBackground;
    }

    //判断任务栈里是否有这个APP
    public boolean isRunningApp(Context context) {
        boolean isRunning = false;
        // 获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            Log.e("lkr", "(B)=" + rti.baseActivity.getPackageName());
            if (rti.baseActivity.getPackageName().equals(context.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    //把任务栈里面这个APP拿出来
    public boolean moveTaskToFront(Context context) {
        boolean isRunning = false;
        // 获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            // 找到当前应用的task，并将其切换到前台
            if (rti.topActivity.getPackageName().equals(context.getPackageName())
                    && rti.baseActivity.getPackageName().equals(context.getPackageName())) {
                Log.e("lkr", "moveTaskToFront Success：）" + rti.id);
                am.moveTaskToFront(rti.id, 0);
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public void openLiveActivity(Context context, PushMessage pushMessage) {
        LiveDetailInfo obj = new LiveDetailInfo();
        obj.setChannelId(pushMessage.getUrl());
        if (isRunningApp(context)) {
            Intent appIntent = new Intent(context, VideoActivity.class);
            appIntent.putExtra("intent_page", obj);
            // NEW_TASK lets a context that is not an activity start an activity; CLEAR_TOP with
            // SINGLE_TOP reuses an existing video activity and removes whatever sits above it,
            // instead of stacking a second copy.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else {
            StartInfo info = new StartInfo();
            // The key intent_page holds the bean itself on the direct path but this wrapper here,
            // so the receiving activities must expect different types under the same key.
            info.flag = 2;
            info.object = obj;
            Intent appIntent = new Intent(context, StartActivity.class);
            appIntent.putExtra("intent_page", info);
            // Without SINGLE_TOP, an existing start activity is finished and created again rather
            // than reused.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        }

    }

    /**
     * Same two launch paths as the live case, with the url used as the album id.
     */
    public void openSetActivity(Context context, PushMessage pushMessage) {
        VideoSetDetailInfo obj = new VideoSetDetailInfo();
        obj.setvSetId(pushMessage.getUrl());
        if (isRunningApp(context)) {
            Intent appIntent = new Intent(context, VideoActivity.class);
            appIntent.putExtra("intent_page", obj);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else {
            StartInfo info = new StartInfo();
            info.flag = 2;
            info.object = obj;
            Intent appIntent = new Intent(context, StartActivity.class);
            appIntent.putExtra("intent_page", info);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        }
    }

    /**
     * Launches the start activity, with no page payload, only when no suitable task can be brought
     * forward.
     */
    public void openStartActivity(Context context) {
        if (!moveTaskToFront(context)) {
            Intent appIntent = new Intent(context, StartActivity.class);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        }
    }

    /**
     * Same launch paths again, with the url used as the on-demand item id.
     */
    public void openVodActivity(Context context, PushMessage pushMessage) {
        VideoVodDetailInfo obj = new VideoVodDetailInfo();
        obj.setVodId(pushMessage.getUrl());
        if (isRunningApp(context)) {
            Intent appIntent = new Intent(context, VideoActivity.class);
            appIntent.putExtra("intent_page", obj);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else {
            StartInfo info = new StartInfo();
            info.flag = 2;
            info.object = obj;
            Intent appIntent = new Intent(context, StartActivity.class);
            appIntent.putExtra("intent_page", info);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        }
    }

    public void openWebActivity(Context context, PushMessage pushMessage) {
        // The url is passed on as a plain string: as htmlUrlParam to the web activity, or as the
        // start info's object when the app has no task.
        String html = pushMessage.getUrl();
        if (isRunningApp(context)) {
            Intent appIntent = new Intent(context, WebActivity.class);
            appIntent.putExtra("htmlUrlParam", html);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else {
            StartInfo info = new StartInfo();
            info.flag = 2;
            info.object = html;
            Intent appIntent = new Intent(context, StartActivity.class);
            appIntent.putExtra("intent_page", info);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        }
    }
}

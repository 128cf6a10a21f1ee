/*
 * Handles the once-a-minute time-tick broadcast by asking YuYueHelper for the Subscribe items that
 * match the current time in seconds, then acting on the last one. If this app's task is in front
 * and its top activity is past the start, ad and guide screens, it shows a dialog in that
 * activity. Otherwise it posts a system notification whose tap opens VideoActivity. Both paths
 * copy the same four Subscribe fields into a LiveDetailInfo. The receiver instance keeps the last
 * dialog, so a newer one replaces it, and keeps a counter that gives each notification its own id.
 */
package wd.android.app.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import cn.solnemex.R;
import cn.solnemex.StartActivity;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.ActivityStackN;
import wd.android.app.ui.activity.GuideActivity;
import wd.android.app.ui.activity.MyBaseActivity;
import wd.android.app.ui.activity.StartAdHtmlActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.fragment.dialog.YuYueDialog2;
import wd.android.app.ui.utils.TimeUtils;

public class TimeReceiver extends BroadcastReceiver {

    /**
     * Every notification uses this same request code and an intent to the same activity. With
     * FLAG_UPDATE_CURRENT they therefore share one PendingIntent, whose extras are replaced by the
     * newest item.
     */
    private final int REQUEST_CODE = 0xb01;
    /**
     * Post-incremented per notification, so ids run 0xa01, 0xa02 and so on, and new notifications
     * stack rather than replace earlier ones.
     */
    private  int NOTIFICATION_ID = 0xa01;

    private Notification notification;
    private NotificationManager notificationManager;
    private RemoteViews contentView;

    private YuYueDialog2 mYuYueNotifyDialog;

    private void sendNotifyDialog(Activity activity, Subscribe item) {
        if (item != null) {
            // Dismisses a dialog left from an earlier tick, so only one is held at a time.
            if (mYuYueNotifyDialog != null) {
                mYuYueNotifyDialog.dismiss();
                mYuYueNotifyDialog = null;
            }

            LiveDetailInfo info = new LiveDetailInfo();
            info.setChannelId(item.getEpg_channel_id());
            info.setProgramName(item.getItem_title());
            info.setTitle(item.getEpg_channel_name());
            info.setP2pUrl(item.getObject_url());
            info.setBreadcrumb("直播预约");
            mYuYueNotifyDialog = new YuYueDialog2(activity, info);
            // An activity of neither type gets no dialog shown, though the new dialog is still
            // stored in the field.
            if (activity instanceof VideoActivity) {
                ((VideoActivity) activity).showYuYueDialog(mYuYueNotifyDialog);
            } else if (activity instanceof MyBaseActivity) {
                ((MyBaseActivity) activity).mFragmentHelper.showDialog(null, mYuYueNotifyDialog);
            }

        }

    }

    public void initAndNotify(Context context, Subscribe item) {
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context);
        // The builder is left empty; icon, custom view and flags are set directly on the returned
        // Notification's fields.
        notification = builder.getNotification();
        notification.icon = R.drawable.logo;
        contentView = new RemoteViews(context.getPackageName(), R.layout.notifycation_layout);
        contentView.setTextViewText(R.id.txt_content, "您预约的" + item.getItem_title() + "节目1分钟后播放,是否立即观看?");
        notification.contentView = contentView;
        // Assigning rather than or-ing leaves auto-cancel as the only flag, so a tap clears the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        LiveDetailInfo info = new LiveDetailInfo();
        info.setChannelId(item.getEpg_channel_id());
        info.setProgramName(item.getItem_title());
        info.setTitle(item.getEpg_channel_name());
        info.setP2pUrl(item.getObject_url());

        Intent notificationIntent = new Intent(context, VideoActivity.class);
        // Needed because the context here can be a non-activity context, and starting an activity
        // from one requires a new task.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("intent_page", info);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(NOTIFICATION_ID++, notification);
    }

    public boolean isSendNotifyDialog(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        // getRunningTasks(1) yields at most the front task, whose top activity's package is
        // compared with this app's package name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        // 仅当本应用在前台且已离开启动页时才弹出对话框
        boolean bool = false;
        if (null != runningTaskInfos && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                Activity activity = ActivityStackN.getInstance().getTopActivity();
                // Also false when the app's own stack reports no top activity.
                bool = (activity == null || activity instanceof StartActivity
                        || activity instanceof StartAdHtmlActivity || activity instanceof GuideActivity)? false : true;
            }
        }
        if (bool) {
            Log.e("lkr", "SendNotifyDialog");
        } else {
            Log.e("lkr", "--------------");
        }
        return bool;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            long current = TimeUtils.currentTimeSecond();
            // The time is passed in seconds; which items count as current is decided inside
            // getCurrentSubscribe.
            List<Subscribe> items = YuYueHelper.getInstance().getYuYueSyncModel().getCurrentSubscribe(current);

            if (items != null && items.size() > 0) {
                // Only the last item is acted on; with three matches, index 2 is used and the
                // other two get nothing this minute.
                Subscribe item = items.get(items.size() - 1);
                boolean bool = isSendNotifyDialog(context);
                if (bool) {
                    Activity activity = ActivityStackN.getInstance().getTopActivity();
                    sendNotifyDialog(activity, item);
                } else {
                    initAndNotify(context, items.get(items.size() - 1));
                }
            }
        }
    }
}

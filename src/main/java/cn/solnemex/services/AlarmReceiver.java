/*
 * Receives the scheduled reservation broadcast and tells the user that a booked live program is
 * about to start. onReceive acts only on the alarm action. It shows an in-app dialog when
 * Constants.MAINACTIVITY is set, and a status-bar notification otherwise. Both paths read the
 * string extras that MyAlarmManager puts in the intent, and both build their message text through
 * getContentText. The dialog's watch button opens LivePlayActivity directly, while tapping the
 * notification opens LogoActivity with the same extras plus an isNotify marker.
 */
package cn.solnemex.services;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RemoteViews;

import cn.solnemex.R;
import cn.solnemex.activity.LogoActivity;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.constants.Constants;
import cn.solnemex.constants.Variables;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.StringTools;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Logs.e("jsx==AlarmReceiver order do", intent.getAction() + "");
		// Other actions delivered to this receiver are only logged and otherwise ignored.
		if ("cn.solnemex.alarm.action.ALARM_ACTION".equals(intent.getAction())) {
			Logs.e("jsx==AlarmReceiver order do", "a");
			// A non-null main activity is taken to mean the app is in use, so an immediate dialog
			// is chosen over a notification.
			if (Constants.MAINACTIVITY != null) {
				showAlertDialog(context, intent);
			} else {
				showNotification(context, intent);
			}
		}
	}

	// 主activity存在的，显示提示框
	private void showAlertDialog(final Context context, Intent intent) {
		final Bundle bundle = intent.getExtras();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.yuyue_dialog_title);
		builder.setMessage(getContentText(bundle, context));
		builder.setNegativeButton(R.string.dialog_update_btn_ok, null);
		// Before opening the new player, any running live or on-demand player is finished so that
		// only one playback screen stays open.
		builder.setPositiveButton(R.string.yuyue_dialog_watch, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 直播，点播都在播放的时候
				if (Variables.activityLive != null) {
					Variables.activityLive.finish();
				}
				if (Variables.activityVod != null) {
					Variables.activityVod.finish();
				}
				Intent intent;
				intent = new Intent(context, LivePlayActivity.class);
				// The bundle keys written by MyAlarmManager are renamed here to the extra names
				// that LivePlayActivity receives, for example url becomes liveUrl and channel
				// becomes ChannelId.
				intent.putExtra("liveUrl", bundle.getString("url"));
				intent.putExtra("p2pUrl", bundle.getString("p2p"));
				intent.putExtra("shareURL",bundle.getString("shareUrl"));
				intent.putExtra("channelTitle", bundle.getString("showChannel"));
				intent.putExtra("ChannelId", bundle.getString("channel"));
				// The context comes from a broadcast receiver rather than an activity, so starting
				// an activity from it needs a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		AlertDialog alertDialog = builder.create();
		// The dialog has no activity window to attach to, so it is shown as a system alert window.
		alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		alertDialog.show();
	}

	private void showNotification(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logs.e("jsx==showNotification==p2p==", bundle.getString("p2p") + "");
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;
		CharSequence tickerText = context.getString(R.string.yuyue_my_title);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击后自动清除
		CharSequence contentTitle = context
				.getString(R.string.yuyue_my_title);
		String contentText = "";
		if (bundle != null) {
			contentText = getContentText(bundle, context);
		}
		// LogoActivity receives every alarm extra plus isNotify set to Notify. Request code 0 with
		// FLAG_UPDATE_CURRENT reuses one PendingIntent, and each new alarm overwrites its extras.
		Intent notifiIntent = new Intent(context, LogoActivity.class);
		notifiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notifiIntent.putExtras(bundle);
		notifiIntent.putExtra("isNotify", "Notify");
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notifiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		RemoteViews contentView = null;
		// Devices above HONEYCOMB_MR2 (API 14 and later) use the standard layout; older devices
		// use the lower layout.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			contentView = new RemoteViews(context.getPackageName(),
					R.layout.notification_layout);
		} else {
			contentView = new RemoteViews(context.getPackageName(),
					R.layout.notification_layout_lower);
		}
		contentView.setImageViewResource(R.id.notify_icon, icon);
		contentView.setTextViewText(R.id.title, contentTitle);
		contentView.setTextViewText(R.id.text, contentText);
		// The current time is passed in seconds, not milliseconds.
		contentView.setTextViewText(R.id.time,
				StringTools.getTimeString(when / 1000));
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;
		// The fixed id 102 makes a newer reservation notification replace one that is still
		// showing instead of adding another.
		mNotificationManager.notify(102, notification);

	}

	/**
	 * Joins the formatted title part and the formatted channel part, skipping any part whose value
	 * is empty. A null bundle, or one where both values are empty, gives an empty string.
	 */
	private String getContentText(Bundle bundle, Context context) {
		StringBuffer sb = new StringBuffer();
		if (bundle != null) {
			if (!StringTools.isEmpty(bundle.getString("title"))) {
				sb.append(String.format(context
						.getString(R.string.yuyue_part_one), bundle
						.getString("title")));
			}
			if (!StringTools.isEmpty(bundle.getString("showChannel"))) {
				sb.append(String.format(context
						.getString(R.string.yuyue_part_two), bundle
						.getString("showChannel")));
			}
		}
		return sb.toString();
	}
}

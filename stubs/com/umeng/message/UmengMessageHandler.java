// Stand-in for the Umeng push SDK's message handler: a custom message goes to dealWithCustomMessage, any other is posted as a notification whose click goes to the app's click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
	private static final String CHANNEL = "upush";

	public void handleMessage(Context context, UMessage msg) {
		if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
			dealWithCustomMessage(context, msg);
		} else {
			dealWithNotificationMessage(context, msg);
		}
	}

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	public void dealWithNotificationMessage(Context context, UMessage msg) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = getNotification(context, msg);
		if (manager == null || notification == null) {
			return;
		}
		Intent click = new Intent(context, NotificationProxyBroadcastReceiver.class);
		click.putExtra(NotificationProxyBroadcastReceiver.EXTRA_MESSAGE, msg.getRaw().toString());
		int id = msg.hashCode();
		notification.contentIntent = PendingIntent.getBroadcast(context, id, click,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		manager.notify(id, notification);
	}

	public Notification getNotification(Context context, UMessage msg) {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		return builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(msg.title)
				.setContentText(msg.text).build();
	}
}

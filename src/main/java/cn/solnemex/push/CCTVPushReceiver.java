/*
 * Concrete push handler that logs registration callbacks and turns each message payload into a
 * status-bar notification. onMessage parses the JSON payload, picks a target screen from the
 * numeric id and passes the resulting intent to tipMessage, which builds a custom-layout
 * notification. Whether the target is the launch screen, a player or the main screen depends on
 * whether Constants.MAINACTIVITY is set. For plain messages it also depends on whether the app
 * process is in the background.
 */
package cn.solnemex.push;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import cn.solnemex.R;
import cn.solnemex.activity.LogoActivity;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.constants.Constants;
import cn.solnemex.constants.Variables;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.StringTools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * push 接收器
 * 
 */
public class CCTVPushReceiver extends C2DBaseReceiver {

	public final static String TAG = "CCTVPushReceiver";

	/*
	 * @see cn.solnemex.push.C2DBaseReceiver#onError(android.content.Context,
	 * java.lang.String) push 异常回调
	 */
	public void onError(Context context, String errorId) {
		Log.e(TAG, errorId);
	}

	/*
	 * @see
	 * cn.solnemex.push.C2DBaseReceiver#onMessage(android.content.Context,
	 * byte[]) 自定义消息处理
	 */
	@Override
	protected void onMessage(Context context, byte[] message) {
		Log.d(TAG, "context:" + context + " message:" + new String(message));
		Logs.e("jsx---onMessage", "context:" + context + " message:" + new String(message));
		Intent notificationIntent = null;
		JSONObject json;
		String url = null;
		String id = null;
		String title = null;
		try {
			// Expected payload is an object with optional id and url strings and a nested
			// aps.alert title. A parse failure keeps whatever fields were read before it, and a
			// missing title falls back to "cbox".
			json = new JSONObject(new String(message));
			if (json.has("id")) {
				id = json.getString("id");
			}
			if (json.has("url")) {
				url = json.getString("url");
			}
			title = json.getJSONObject("aps").getString("alert");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (title == null) {
			title = "cbox";
		}
		int type = 0;
		try {
			// A missing or non-numeric id makes valueOf throw, leaving type 0 and the default
			// branch. For example, id "1" opens a vod, "2" a live channel, and "abc" falls through
			// to default.
			type = Integer.valueOf(id);
		} catch (Exception e) {
		}
		switch (type) {
		case 1: // vod
			// A null MAINACTIVITY routes through the launch screen instead of opening the player
			// directly. Otherwise any open live or vod player is finished before the new player is
			// started.
			if (Constants.MAINACTIVITY == null) {
				notificationIntent = new Intent(context, LogoActivity.class);
			} else {
				if (Variables.activityLive != null) {
					Variables.activityLive.finish();
				}
				if (Variables.activityVod != null) {
					Variables.activityVod.finish();
				}
				notificationIntent = new Intent(context, VodPlayActivity.class);
			}
			Bundle vod = new Bundle();
			// For vod, the url field is passed as the set id, with category fixed at 2.
			vod.putString("vsetid", url);
			vod.putInt("category", 2);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notificationIntent.putExtras(vod);
			notificationIntent.putExtra("isNotify", "pushvod");
			break;
		case 2: // live
			if (Constants.MAINACTIVITY == null) {
				notificationIntent = new Intent(context, LogoActivity.class);
			} else {
				if (Variables.activityLive != null) {
					Variables.activityLive.finish();
				}
				if (Variables.activityVod != null) {
					Variables.activityVod.finish();
				}
				notificationIntent = new Intent(context, LivePlayActivity.class);
			}
			// For live, the url field is treated as a channel id. It is appended to a fixed p2p
			// prefix, which is in turn embedded as the channel query parameter of the live URL,
			// and the same id also serves as the channel title.
			String p2pUrl = "pa://cctv_p2p_hd" + url;
			String liveUrl = "http://live.example/api/getLiveUrlCommonApi.do?channel=" + p2pUrl + "&type=iphone";
			Bundle channel = new Bundle();
			channel.putString("liveUrl", liveUrl);
			channel.putString("p2pUrl", p2pUrl);
			channel.putString("ChannelId", url);
			channel.putString("channelTitle", url);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notificationIntent.setFlags(0x01000000);
			notificationIntent.putExtras(channel);
			notificationIntent.putExtra("isNotify", "pushlive"); 
			break;
		default:
			if (Constants.MAINACTIVITY == null) {
				notificationIntent = new Intent(context, LogoActivity.class);
			} else {
				// In the foreground the notification gets an intent with no target component; only
				// a backgrounded app is sent to MainActivity.
				if (isBackground(context)) {
					notificationIntent = new Intent(context, MainActivity.class);
				} else {
					notificationIntent = new Intent();
				}
			}
			break;
		}
		notificationIntent.setFlags(0x01000000);
		 tipMessage(context, title, notificationIntent);
	}

	private void tipMessage(Context mContext, String tickerText,
			Intent notificationIntent) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) mContext
				.getSystemService(ns);
		String contentTitle = "CNTV";
		String contentText = tickerText;
		int icon = R.drawable.icon;
		long when = System.currentTimeMillis();
		Context context = mContext.getApplicationContext();
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification(icon, tickerText, when);
		notification.defaults |= Notification.DEFAULT_VIBRATE ;
		// Plain assignment makes auto-cancel the only flag, so the notification disappears once
		// tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Vibration pattern in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
		long[] vibrate = { 0, 100, 200, 300 }; 
		notification.vibrate = vibrate;// 振动
		RemoteViews contentView; 
		// Above API level 13 the newer layout is used, otherwise the lower variant. Both must
		// define the notify_icon, title, text and time views.
		if (Build.VERSION.SDK_INT > 13) {
			contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		}else
		{
			contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout_lower);
		}
		contentView.setImageViewResource(R.id.notify_icon, icon);
		contentView.setTextViewText(R.id.title, contentTitle);
		contentView.setTextViewText(R.id.text, contentText);
		// getTimeString receives seconds, so the millisecond post time is divided by 1000; for
		// example, 1500000 ms becomes 1500.
		contentView.setTextViewText(R.id.time,StringTools.getTimeString(when / 1000L));

		// 将自定义好的布局文件设置给notification
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;
		// Posting with the fixed id 0 means each new push replaces the notification shown for the
		// previous one.
		mNotificationManager.notify(0, notification);
	}

	/**
	 * push Library 注册成功
	 */
	public void onRegistered(Context context, String clientId) {
		Log.d(TAG, clientId);
	}

	/*
	 * @see
	 * cn.solnemex.push.C2DBaseReceiver#onUnRegistered(android.content.Context,
	 * boolean) 取消注册回调
	 */
	@Override
	public void onUnRegistered(Context context, boolean unregistered) {
		Log.d(TAG, unregistered + "");
	}
	/**
	 * 判断程序是否在后台运行
	 * @param context
	 * @return
	 */
	public boolean isBackground(Context context) { 
		ActivityManager activityManager = (ActivityManager) context  
	            .getSystemService(Context.ACTIVITY_SERVICE); 
	    List<RunningAppProcessInfo> appProcesses = activityManager  
	            .getRunningAppProcesses(); 
	        // Only the process named exactly as the package is checked. IMPORTANCE_BACKGROUND
	        // gives true, any other importance gives false, and no matching process also gives
	        // false.
	        for (RunningAppProcessInfo appProcess : appProcesses) { 
	            if (appProcess.processName.equals(context.getPackageName())) { 
	                if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) { 
	                Log.i("后台", appProcess.processName);
	                      return true;
	                } else {
	                Log.i("前台", appProcess.processName); 
	                    return false;
	                } 
	            } 
	        }
		return false; 
	    }
}

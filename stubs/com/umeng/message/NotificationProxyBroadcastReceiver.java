// Stand-in for the Umeng push SDK's notification click receiver: hands the clicked message to the app's click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.message.entity.UMessage;

public class NotificationProxyBroadcastReceiver extends BroadcastReceiver {
	static final String EXTRA_MESSAGE = "MSG";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			UMessage msg = new UMessage(new JSONObject(intent.getStringExtra(EXTRA_MESSAGE)));
			PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, msg);
		} catch (JSONException e) {
			Log.e("UPush", "bad message", e);
		}
	}
}

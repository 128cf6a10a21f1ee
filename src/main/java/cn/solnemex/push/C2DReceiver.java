/*
 * Entry point for push broadcasts. A boot-completed event only rebinds the AIDL service, while
 * every other broadcast is handed, under a wake lock, to the intent service for dispatch.
 */
package cn.solnemex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvania.c2u.Service.OAidlService;

public class C2DReceiver extends BroadcastReceiver {

	public static final String TAG = "C2DReceiver";

	private static String REBOOT = "android.intent.action.BOOT_COMPLETED";
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "receiver broadCast");
		
		
		if (REBOOT.equals(intent.getAction())) {
			Log.d(TAG, "receiver system reboot event , bind aidlService");
			OAidlService.getInstance().bindAidlService(context.getApplicationContext(), null);
			return;
		}
		
		C2DBaseReceiver.runIntentService(context, intent);
	}
}

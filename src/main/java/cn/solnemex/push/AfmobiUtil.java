/*
 * Starts and stops push delivery by sending service intents, limited to the app's own package,
 * that register or unregister the app with the push service. Register and unregister both carry a
 * broadcast PendingIntent that identifies the app, plus the application id. Starting also sends a
 * separate start action after registering.
 */
package cn.solnemex.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelvania.c2u.C2DUtil;

public class AfmobiUtil {

	/**
	 * @param context
	 *            启动Service，进行注册
	 */
	public static void afmobiRegister(Context context) {
		Intent registrationIntent = new Intent("com.pelvania.c2u.intent.REGISTER");
		registrationIntent.putExtra("app", createAppPendingIntent(context));
		registrationIntent.putExtra("appId", C2DUtil.getApplicationId(context, context.getPackageName()));
		registrationIntent.putExtra("clientId", "");
		registrationIntent.setPackage(context.getPackageName());
		context.startService(registrationIntent);
	}

	/**
	 * @param context
	 *            启动Service，进行反注册
	 */
	public static void afmobiUnRegister(Context context) {
		Intent registrationIntent = new Intent("com.pelvania.c2u.intent.UNREGISTER");
		// sends signals for unregistered the application
		registrationIntent.putExtra("app", createAppPendingIntent(context))
				.putExtra("appId", C2DUtil.getApplicationId(context, context.getPackageName()));
		registrationIntent.setPackage(context.getPackageName());
		context.startService(registrationIntent);
	}

	/**
	 * The app intent is empty apart from its package and always uses request code 0, so repeated
	 * calls resolve to the same PendingIntent rather than creating new ones.
	 */
	private static PendingIntent createAppPendingIntent(Context context) {
		Intent appIntent = new Intent();
		appIntent.setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context, 0, appIntent, 0);
	}

	/**
	 * 停止接收Push消息
	 * 
	 * @param context
	 */
	public static void stopPushService(Context context) {
		afmobiUnRegister(context);
	}

	/**
	 * 开启接收Push消息
	 * 
	 * @param context
	 */
	public static void startPushService(Context context) {
		// Registration is sent before the start action, so the service receives them in that
		// order. Stopping only unregisters and sends no stop action.
		afmobiRegister(context);
		Intent startPushService = new Intent("com.pelvania.c2u.intent.START_PUSH_SERVICE");
		startPushService.setPackage(context.getPackageName());
		context.startService(startPushService);
	}
}

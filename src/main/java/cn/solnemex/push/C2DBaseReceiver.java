/*
 * Worker service that handles push broadcasts off the main thread. runIntentService acquires a
 * shared partial wake lock and retargets the incoming intent at the concrete subclass;
 * onHandleIntent then dispatches it by action and releases the lock. Registration results go to
 * onError, onUnRegistered or onRegistered. Message notices trigger a fetch of all pending payloads
 * from OAidlService, and each payload is handed to onMessage. Every handled intent must have been
 * started through runIntentService, since each release pairs with one acquire.
 */
package cn.solnemex.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.pelvania.c2u.Service.OAidlService;

import java.io.IOException;
import java.util.List;

public abstract class C2DBaseReceiver extends IntentService {

	private static final String WAKELOCK_KEY = "C2D_LIB";
	private static final String TAG = "C2DBaseReceiver";
	/**
	 * Static so that the lock acquired in runIntentService, whatever component calls it, is the
	 * same one released in onHandleIntent.
	 */
	private static PowerManager.WakeLock mWakeLock;
	private String ACTION_BIND = null;
	private String ACTION_MESSAGE = null;
	private Context context = null;

	public C2DBaseReceiver() {
		super("appId");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		context = getApplicationContext();
		// Actions are the package name plus a suffix, so only intents meant for this app match.
		// Any other action is ignored but still releases the lock.
		ACTION_BIND = context.getPackageName() + ".REGISTRATION";
		ACTION_MESSAGE = context.getPackageName() + ".MESSAGE";

		try {
			if (ACTION_BIND.equals(intent.getAction())) {
				handleRegistration(context, intent);
			} else if (ACTION_MESSAGE.equals(intent.getAction())) {
				handlerMessage(intent);
			}
		} catch (Exception e) {
			// errors are ignored; the wake lock is still released below
		} finally {
			mWakeLock.release();
		}
	}

	private void handleRegistration(Context context, Intent intent) {
		String error = intent.getStringExtra("error");
		String msgId = intent.getStringExtra("unregistered");

		// An error extra takes precedence. Only when there is none is the unregistered flag
		// checked; otherwise the intent is treated as a successful registration whose client id is
		// read from the service.
		if (error != null) {
			onError(context, error);
		} else if (msgId != null && msgId.equals("1")) {
			onUnRegistered(context, msgId.equals("1") ? true : false);
		} else {
			try {
				String clientID = OAidlService.getInstance().getClientId(context);
				onRegistered(context, clientID);
				Log.d(TAG, clientID);
			} catch (RemoteException e) {
				Log.e(TAG, e.toString());
			} catch (IOException e) {
				Log.e(TAG, e.toString());
			}
		}
	}

	private void handlerMessage(Intent intent) {
		List<byte[]> list = null;
		String messageId = intent.getStringExtra("msgId");

		Log.d(TAG, "msgId is :" + messageId);
		try {
			// The msgId extra is only logged; the payloads themselves are pulled from the service.
			// A RemoteException leaves the list null, so nothing is delivered.
			list = OAidlService.getInstance().getMessage(context);

			Log.d(TAG, "message list count:" + list.size());
		} catch (RemoteException e) {
			Log.e(TAG, "getArrayList error =>" + e.toString());
		}

		if (list != null) {
			for (byte[] message : list) {
				onMessage(context, message);
			}
		}
	}

	public static void runIntentService(Context context, Intent intent) {

		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
		}
		mWakeLock.acquire();

		// The action and extras are kept and only the target class changes, so onHandleIntent
		// later sees the original action.
		intent.setClassName(context, CCTVPushReceiver.class.getName());
		context.startService(intent);
	}

	/**
	 * 注册成功
	 * 
	 * @param context
	 * @param clientId
	 * @throws IOException
	 */
	public abstract void onRegistered(Context context, String clientId) throws IOException;

	/**
	 * 取消注册
	 * 
	 * @param context
	 * @param unregistered 
	 */
	public abstract void onUnRegistered(Context context, boolean unregistered);

	/**
	 * 收到消息
	 * 
	 * @param context
	 * @param message
	 */
	protected abstract void onMessage(Context context,byte[] message);

	/**
	 * 获取异常信息
	 * 
	 * @param context
	 * @param errorId
	 */
	public abstract void onError(Context context, String errorId);
}

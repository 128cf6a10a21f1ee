package cn.solnemex.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class DialogUtils {

	private static final DialogUtils INSTANCE = new DialogUtils();

	public static DialogUtils getInstance() {
		return INSTANCE;
	}

	public void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** A spinner dialog with the given message; the caller shows and cancels it. */
	public ProgressDialog createProgress(int msgId, Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(msgId));
		dialog.setCancelable(true);
		return dialog;
	}
}

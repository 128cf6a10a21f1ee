/*
 * Drives a one-second countdown on the dialog's SMS button: each message decrements
 * countdownSeconds, shows it, and reposts itself until zero, when resetCountdown runs.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler
{
	final PhoneEmailRegistDialog dialog;

	CountdownHandler(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg)
	{
		dialog.countdownSeconds--;
		dialog.phoneGetSmsButton.setText("" + dialog.countdownSeconds);
		// Starting from 2, the button shows 1 and reposts, then shows 0 and resets.
		if (dialog.countdownSeconds > 0)
		{
			dialog.countdownHandler.sendEmptyMessageDelayed(dialog.countdownMsgWhat, 1000);
		}
		else
		{
			dialog.resetCountdown();
		}
	}
}

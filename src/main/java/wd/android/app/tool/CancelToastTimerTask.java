/*
 * Timer task that ends a repeating toast: it cancels the toast, then the timer that keeps showing
 * it again.
 */
package wd.android.app.tool;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

final class CancelToastTimerTask extends TimerTask {
    final Toast toast;
    final Timer timer;

    CancelToastTimerTask(Toast toast, Timer timer) {
		super();
		this.toast = toast;
		this.timer = timer;
	}

	@Override
	public void run() {
		toast.cancel();
		timer.cancel();
	}
}

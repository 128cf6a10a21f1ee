/*
 * Timer task that shows its toast on each run, which keeps showGreenToast's display repeating.
 */
package wd.android.app.tool;

import android.widget.Toast;

import java.util.TimerTask;

final class ShowToastTimerTask extends TimerTask {
    final Toast toast;

    ShowToastTimerTask(Toast toast) {
		super();
		this.toast = toast;
	}

	@Override
	public void run() {
		toast.show();
	}
}

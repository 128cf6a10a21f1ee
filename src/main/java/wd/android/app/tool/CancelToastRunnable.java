/*
 * Cancels whatever toast ToastUtils.currentToast holds when the handler runs it.
 */
package wd.android.app.tool;

final class CancelToastRunnable implements Runnable {
    @Override
	public void run() {
		ToastUtils.currentToast.cancel();
	}
}

/*
 * Makes Back on the soft update dialog dismiss it and then, if a handler is set, send it an empty
 * message with code 2; other keys return false and keep their normal handling.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SoftUpdateKeyListener implements DialogInterface.OnKeyListener {

	final SoftUpdateDialog dialog;

	SoftUpdateKeyListener(SoftUpdateDialog softUpdateDialog) {
		dialog = softUpdateDialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.dialog.dismiss();
			if (this.dialog.handler != null) {
				this.dialog.handler.sendEmptyMessage(2);
			}
			return true;
		}
		return false;
	}

}

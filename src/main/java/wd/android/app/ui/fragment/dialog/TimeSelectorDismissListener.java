/*
 * Reports every dismissal of the time selector dialog to its listener as a cancel click with a
 * null view, so that listener must accept a null view.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;

class TimeSelectorDismissListener implements DialogInterface.OnDismissListener {

	final TimeSelectorDialog dialog;

	TimeSelectorDismissListener(TimeSelectorDialog timeSelectorDialog) {
		dialog = timeSelectorDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (this.dialog.listener != null) {
			this.dialog.listener.onCancelClick(null);
		}
	}

}

/*
 * Relays the time selector card's cancel and confirm clicks to the dialog's listener. The dialog
 * is dismissed first in both cases, and the chosen year, month and day are passed on unchanged.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.ui.card.TimeSelectorCard;

class TimeSelectorDialogListener implements TimeSelectorCard.OnTimeSelectorCardListener {


	final TimeSelectorDialog dialog;

	TimeSelectorDialogListener(TimeSelectorDialog timeSelectorDialog) {
		dialog = timeSelectorDialog;
	}

	@Override
	public void onCancelClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onCancelClick(v);
		}
	}

	@Override
	public void onCheckClick(View v, int year, int month,
							 int day) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onCheckClick(v, year, month, day);
		}
	}

}

/*
 * Forwards a cancel of the live-menu dialog to its dialogListener when one is set.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;

class LiveMenuCancelListener implements DialogInterface.OnCancelListener
{
	final LiveMenuDialog dialog;

	LiveMenuCancelListener(LiveMenuDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// The parameter shadows the field, so this.dialog is the LiveMenuDialog and dialog is the
		// cancelled interface.
		if (this.dialog.dialogListener != null) this.dialog.dialogListener.onCancel(dialog);
	}


}

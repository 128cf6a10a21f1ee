/*
 * Intercepts keys on the record operation dialog so that Back removes the dialog through its
 * fragment helper; other keys return false and keep their normal handling.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RecordOperationKeyListener implements DialogInterface.OnKeyListener {

	final RecordOperationDialog dialog;

	RecordOperationKeyListener(RecordOperationDialog recordOperationDialog) {
		dialog = recordOperationDialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.dialog.fragmentHelper != null) {
				this.dialog.fragmentHelper.removeDialogFragment(this.dialog);
			}
			// Back is consumed even when fragmentHelper is null, and in that case the key has no
			// effect.
			return true;
		}
		return false;
	}

}

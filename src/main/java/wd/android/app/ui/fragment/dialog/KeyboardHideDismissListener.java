/*
 * Dismiss callback that hides the soft keyboard using the window token of the activity's decor
 * view, skipping the call if no input method manager is returned.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideDismissListener implements LoginDialog.OnDismissListener
{
	final HistoryDialog dialog;

	KeyboardHideDismissListener(HistoryDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void dismiss()
	{
		InputMethodManager imm = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) { imm.hideSoftInputFromWindow(dialog.activity.getWindow().getDecorView().getWindowToken(), 0); }
	}
}

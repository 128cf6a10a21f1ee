/*
 * Moves input from the account field to the password field on the keyboard's "next" action, hiding
 * the keyboard and then reopening it for passwordEdit.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener
{
	final LoginDialog dialog;

	LoginEditorActionListener(LoginDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_NEXT)
		{
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			dialog.passwordEdit.requestFocus();
			// A manager is fetched again from the password field's context before showing the
			// keyboard on that field.
			imm = (InputMethodManager) dialog.passwordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(dialog.passwordEdit, InputMethodManager.SHOW_FORCED);
			result = true;
		}
		// Returning true consumes the "next" action; any other action returns false so the default
		// editor handling still runs.
		return result;
	}
}

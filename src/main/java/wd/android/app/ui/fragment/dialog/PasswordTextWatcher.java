/*
 * Applies the same appended-text filter as the 12-character watcher but caps at 16 characters, and
 * hides the password notice after each edit that passes.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import wd.android.app.helper.PassportHelper;

class PasswordTextWatcher implements TextWatcher
{
	final PhoneEmailRegistDialog dialog;

	PasswordTextWatcher(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	private String password;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		password = s.toString();
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		try
		{

			String str = s.toString();
			// Only the suffix past the snapshot is tested; deleting text makes substring throw, so
			// the caught exception also leaves mailPwdNotifyView untouched.
			String val = str.substring(password.length(), str.length());
			if (!PassportHelper.getInstance().isPsswordMatch(val))
			{
				s.delete(password.length(), str.length()); // 删除
			}
			// 密码长度16位
			if (s.length() > 16)
			{
				s.delete(16, s.length());
			}
			// 隐藏通知
			dialog.mailPwdNotifyView.setVisibility(View.INVISIBLE);
		}
		catch (Exception e)
		{ /* do nothing */ }
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}
}

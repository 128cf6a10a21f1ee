/*
 * Filters password typing by testing only the characters appended since the last edit, caps the
 * text at 12 characters and shows a hint when the whole text fails the pattern.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import wd.android.app.helper.PassportHelper;

class PasswordLengthTextWatcher implements TextWatcher
{
	final PhoneEmailRegistDialog dialog;

	PasswordLengthTextWatcher(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Snapshot taken in beforeTextChanged, used afterwards to find what was added.
	 */
	String password;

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
			// A change from "ab1" to "ab1#" gives val "#", which is removed if it fails
			// isPsswordMatch; when the text shrinks, substring throws and the catch skips both
			// checks.
			String val = str.substring(password.length(), str.length());

			if (!PassportHelper.getInstance().isPsswordMatch(val))
			{
				s.delete(password.length(), str.length()); // 删除
			}
			// 密码长度12位
			if (s.length() > 12)
			{
				s.delete(12, s.length());
			}
		}
		catch (Exception e)
		{ /* do nothing */ }
		// 隐藏验证码通知
		dialog.mailImgNotify.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (!PassportHelper.getInstance().isPsswordMatch(s.toString()))
		{
			dialog.mailPwdNotify.setText("请输入数字字母");
			dialog.mailPwdNotify.setVisibility(View.VISIBLE);
		}
	}
}

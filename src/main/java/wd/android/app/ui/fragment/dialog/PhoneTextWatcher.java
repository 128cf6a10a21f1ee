/*
 * Restricts phone input after each edit by testing only the last character: the first must be "1",
 * later ones must be digits, and the length may not exceed 11.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher
{
	final PhoneEmailRegistDialog dialog;

	PhoneTextWatcher(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// 首字母只能输入1，
		// 首字母后面的可以输入0-9
		try
		{
			String str = s.toString();
			// Empty text makes this substring throw, which the catch swallows, so clearing the
			// field is allowed.
			String val = str.substring(str.length() - 1, str.length());
			if (str.length() == 1)
			{
				if (!"1".equals(val))
				{
					s.delete(str.length() - 1, str.length()); // 删除
				}
			}
			else
			{
				char c = val.toCharArray()[0];
				if (c < '0' || c > '9') // 输入的字符不是数字
				{
					s.delete(str.length() - 1, str.length()); // 删除
					dialog.phoneNotify.setVisibility(View.INVISIBLE);
				}
				else
				{
					// A digit typed as the twelfth character is removed, just as a first character
					// such as "2" is removed above.
					if (str.length() > 11)
					{
						s.delete(str.length() - 1, str.length());
					}
				}
			}
		}
		catch (Exception e)
		{ /* do nothing */ }
	}
}

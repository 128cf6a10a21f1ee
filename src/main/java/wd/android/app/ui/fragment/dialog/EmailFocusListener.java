/*
 * Validates the email field when it loses focus, showing an empty or bad-format notice, and hides
 * the notice while the field has focus.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.TextUtils;
import android.view.View;

import wd.android.app.tool.Utility;

class EmailFocusListener implements View.OnFocusChangeListener
{
	final PhoneEmailRegistDialog dialog;

	EmailFocusListener(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			dialog.mailNumNotify.setVisibility(View.INVISIBLE);
		}
		else
		{
			// The text is trimmed first, so spaces alone count as empty and show "邮箱为空" rather
			// than a format error.
			String email = dialog.mailNumEdit.getText().toString().trim();
			// Whether the format is valid is decided by Utility.isEmail.
			if (!TextUtils.isEmpty(email) && Utility.isEmail(email))
			{
				dialog.mailNumNotify.setVisibility(View.INVISIBLE);
			}
			else if (!TextUtils.isEmpty(email) && !Utility.isEmail(email))
			{
				dialog.mailNumNotify.setText("邮箱格式不正确");
				dialog.mailNumNotify.setVisibility(View.VISIBLE);
			}
			else if (TextUtils.isEmpty(email))
			{
				dialog.mailNumNotify.setText("邮箱为空");
				dialog.mailNumNotify.setVisibility(View.VISIBLE);
			}
			else
			{
				dialog.mailNumNotify.setVisibility(View.INVISIBLE);
			}
		}
	}
}

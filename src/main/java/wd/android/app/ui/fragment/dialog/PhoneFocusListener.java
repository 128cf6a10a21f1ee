/*
 * Checks the phone number field when focus leaves it and hides the notice while the field has
 * focus.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.TextUtils;
import android.view.View;

import wd.android.app.helper.PassportHelper;

class PhoneFocusListener implements View.OnFocusChangeListener
{
	final PhoneEmailRegistDialog dialog;

	PhoneFocusListener(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			dialog.phoneNotify.setVisibility(View.INVISIBLE);
		}
		else
		{
			// Empty is tested before format, so blank or all-space input gets "手机号为空" and only
			// non-empty text reaches isPhoneNumMatch; a match hides the notice.
			if (TextUtils.isEmpty(dialog.phoneNumEdit.getText().toString().trim()))
			{
				dialog.phoneNotify.setText("手机号为空");
				dialog.phoneNotify.setVisibility(View.VISIBLE);
			}
			else if (!PassportHelper.getInstance().isPhoneNumMatch(dialog.phoneNumEdit.getText().toString().trim()))
			{
				dialog.phoneNotify.setText("手机号格式不正确");
				dialog.phoneNotify.setVisibility(View.VISIBLE);
			}
			else
			{
				dialog.phoneNotify.setVisibility(View.INVISIBLE);
			}
		}
	}
}

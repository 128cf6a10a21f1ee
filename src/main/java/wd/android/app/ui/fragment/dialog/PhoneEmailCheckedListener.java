/*
 * Enables the phone register button while the box is checked and disables it otherwise, with a
 * blue or gray background and white text in both states.
 */
package wd.android.app.ui.fragment.dialog;

import android.widget.CompoundButton;

import cn.solnemex.R;

class PhoneEmailCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final PhoneEmailRegistDialog dialog;

	PhoneEmailCheckedListener(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			dialog.phoneRegistButton.setClickable(true);
			dialog.phoneRegistButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
			dialog.phoneRegistButton.setBackgroundColor(dialog.context.getResources().getColor(R.color.cctv_blue));
		}
		else
		{
			// setClickable(false) stops clicks; the gray background is the only visual change
			// since the text color stays white.
			dialog.phoneRegistButton.setClickable(false);
			dialog.phoneRegistButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
			dialog.phoneRegistButton.setBackgroundColor(dialog.context.getResources().getColor(R.color.gray));
		}
	}
}

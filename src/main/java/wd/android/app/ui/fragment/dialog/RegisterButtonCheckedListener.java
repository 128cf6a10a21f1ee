/*
 * Enables the mail register button while the box is checked and disables it otherwise, switching
 * its background between blue and gray.
 */
package wd.android.app.ui.fragment.dialog;

import android.widget.CompoundButton;

import cn.solnemex.R;

class RegisterButtonCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final PhoneEmailRegistDialog dialog;

	RegisterButtonCheckedListener(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			dialog.mailRegistButton.setClickable(true);
			dialog.mailRegistButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
			dialog.mailRegistButton.setBackgroundColor(dialog.context.getResources().getColor(R.color.cctv_blue));
		}
		else
		{
			// Text stays white in both states, so only clickability and the background color
			// change.
			dialog.mailRegistButton.setClickable(false);
			dialog.mailRegistButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
			dialog.mailRegistButton.setBackgroundColor(dialog.context.getResources().getColor(R.color.gray));
		}
	}
}

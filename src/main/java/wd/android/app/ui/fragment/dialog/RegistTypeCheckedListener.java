/*
 * Switches the registration dialog between the phone, message and email layouts when the radio
 * selection changes, showing exactly one of the three.
 */
package wd.android.app.ui.fragment.dialog;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import cn.solnemex.R;

class RegistTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final PhoneEmailRegistDialog dialog;

	RegistTypeCheckedListener(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
			case R.id.rb_phone:
				Log.d("regdev", "rb_phone");
				dialog.phoneRegistLayout.setVisibility(View.VISIBLE);
				dialog.messageRegistLayout.setVisibility(View.GONE);
				dialog.mailRegistLayout.setVisibility(View.GONE);
				// Phone and email both request a fresh picture code from the presenter on
				// selection; the message choice does not.
				dialog.presenter.getPicture(); // 获取验证码图片
				break;

			case R.id.rb_message:
				Log.d("regdev", "rb_message");
				dialog.phoneRegistLayout.setVisibility(View.GONE);
				dialog.mailRegistLayout.setVisibility(View.GONE);
				dialog.messageRegistLayout.setVisibility(View.VISIBLE);
				break;

			case R.id.rb_email:
				Log.d("regdev", "rb_email");
				dialog.phoneRegistLayout.setVisibility(View.GONE);
				dialog.messageRegistLayout.setVisibility(View.GONE);
				dialog.mailRegistLayout.setVisibility(View.VISIBLE);
				dialog.presenter.getPicture(); // 获取验证码图片
				break;

			// Unknown ids leave all three layouts as they were.
			default:
				break;
		}
	}
}

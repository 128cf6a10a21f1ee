/*
 * Sets the registration dialog's starting layout: hides the agreement views and the message
 * layout, then shows the phone or mail layout depending on whether phoneRadio is checked.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

class InitViewRunnable implements Runnable
{
	final PhoneEmailRegistDialog dialog;

	InitViewRunnable(PhoneEmailRegistDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		dialog.agreementText.setVisibility(View.GONE);
		dialog.agreementLayout.setVisibility(View.GONE);
		if (dialog.phoneRadio.isChecked())
		{
			dialog.phoneRegistLayout.setVisibility(View.VISIBLE);
			dialog.messageRegistLayout.setVisibility(View.GONE);
			dialog.mailRegistLayout.setVisibility(View.GONE);
		}
		else
		{
			// Any state other than phoneRadio checked falls through to the mail layout.
			dialog.phoneRegistLayout.setVisibility(View.GONE);
			dialog.messageRegistLayout.setVisibility(View.GONE);
			dialog.mailRegistLayout.setVisibility(View.VISIBLE);
		}
	}
}

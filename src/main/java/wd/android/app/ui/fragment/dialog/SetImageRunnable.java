/*
 * Shows one picture-code bitmap on both the phone and mail image views, so whichever registration
 * layout is visible displays the same code.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Bitmap;

class SetImageRunnable implements Runnable
{
	final PhoneEmailRegistDialog dialog;
	final Bitmap bitmap;

	SetImageRunnable(PhoneEmailRegistDialog dialog, Bitmap bitmap)
	{
		this.dialog = dialog;
		this.bitmap = bitmap;
	}

	@Override
	public void run()
	{
		dialog.phoneImgCodeView.setImageBitmap(bitmap);
		dialog.mailImgCodeView.setImageBitmap(bitmap);
	}
}

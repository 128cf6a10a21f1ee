package wd.android.app.ui.fragment.dialog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

class EmailJumpConfirmListener implements NotifyDialogTwoButtom.ConfirmListener
{
	final PhoneEmailRegistDialog dialog;
	final String email;

	EmailJumpConfirmListener(PhoneEmailRegistDialog dialog, String email)
	{
		this.dialog = dialog;
		this.email = email;
	}

	@Override
	public void onConfirm()
	{
		dialog.dismiss();
		int before = email.indexOf("@");
		// With no "@", indexOf gives -1, so the substring starts at 0 and the whole email becomes
		// the domain.
		String after = email.substring(before + 1, email.length());
		String path = "http://mail." + after;
		Log.d("regdev", "path=" + path);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
		dialog.startActivity(intent);
	}
}

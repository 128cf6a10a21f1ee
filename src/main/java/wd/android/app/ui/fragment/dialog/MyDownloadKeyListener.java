package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MyDownloadKeyListener implements DialogInterface.OnKeyListener
{
	final MyDownloadOperationDialog dialog;

	MyDownloadKeyListener(MyDownloadOperationDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event)
	{
		boolean result = false;
		// The back key is always consumed; the dialog is removed through fragmentHelper
		// only when one is set.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (dialog.fragmentHelper != null) dialog.fragmentHelper.removeDialogFragment(dialog);
			result = true;
		}
		return result;
	}
}

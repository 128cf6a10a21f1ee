package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class M3U8SelectKeyListener implements DialogInterface.OnKeyListener
{
	final M3U8DowloadFileSelectDialog dialog;

	M3U8SelectKeyListener(M3U8DowloadFileSelectDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event)
	{
		boolean result = false;
		// The back key is always consumed; dismissal and removal happen only when fragmentHelper
		// is set.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (dialog.fragmentHelper != null)
			{
				dialog.dismiss();
				if (dialog.fragmentHelper != null) dialog.fragmentHelper.removeDialogFragment(dialog);
			}
			result = true;
		}
		return result;
	}
}

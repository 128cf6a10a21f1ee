/*
 * Answers the update dialog's buttons for the main activity. Never turns off the setting that
 * shows the update dialog and closes it. Later only closes it. Update opens the version URL with a
 * view intent. Exit finishes the activity.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Intent;
import android.net.Uri;

import wd.android.app.bean.Version;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;

final class MainActivityUpdateListener implements UpdateDialog.OnVersionUpdateDialogListener {

	final MainActivity activity;

	MainActivityUpdateListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onNever(UpdateDialog dialog) {
		SettingHelper.getInstance().setShowUpdateDialog(false);
		dialog.dismiss();
	}

	@Override
	public void onLater(UpdateDialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void onUpdate(UpdateDialog dialog, Version version, boolean isForce) {
		// The two branches differ only here: with isForce true, the activity is also finished
		// after the dialog is dismissed.
		if (isForce) {
			final Uri uri = Uri.parse(version.getVersionsUrl());
			final Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
			dialog.dismiss();
			activity.finish();
		} else {
			final Uri uri = Uri.parse(version.getVersionsUrl());
			final Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
			dialog.dismiss();
		}
	}

	@Override
	public void onExit() {
		activity.finish();
	}

}

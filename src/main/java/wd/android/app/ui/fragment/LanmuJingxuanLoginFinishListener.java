/*
 * Redraws the featured column list once the login dialog's collection sync finishes, by telling
 * the fragment's adapter that all its data changed.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class LanmuJingxuanLoginFinishListener implements LoginDialog.OnCollectType2SyncFinishListener {

	final LanmuJingxuanFragment fragment;
	
	LanmuJingxuanLoginFinishListener(LanmuJingxuanFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFinish() {
		fragment.adapter.notifyDataSetChanged();
	}

}

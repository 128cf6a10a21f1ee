/*
 * Bridges the share card's buttons to the share dialog. Close dismisses the dialog itself, while
 * each share-target click is passed on unchanged, with its view, to the dialog's shareListener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.ui.card.ShareCardView;

class ShareDialogShareListener implements ShareCardView.OnShareListener {

	final ShareDialog dialog;

	ShareDialogShareListener(ShareDialog shareDialog) {
		dialog = shareDialog;
	}

	@Override
	public void onCloseClick(View v) {
		dialog.dismiss();
	}

	@Override
	public void onSinaClick(View v) {
		// With no shareListener set, share clicks are ignored and the dialog stays open.
		if (dialog.shareListener != null) {
			dialog.shareListener.onSinaClick(v);
		}
	}

	@Override
	public void onWeiXinClick(View v) {
		if (dialog.shareListener != null) {
			dialog.shareListener.onWeiXinClick(v);
		}
	}

	@Override
	public void onQQSpace(View v) {
		if (dialog.shareListener != null) {
			dialog.shareListener.onQQSpace(v);
		}
	}

	@Override
	public void onWeiXinFriendClick(View v) {
		if (dialog.shareListener != null) {
			dialog.shareListener.onWeiXinFriendClick(v);
		}
	}

}

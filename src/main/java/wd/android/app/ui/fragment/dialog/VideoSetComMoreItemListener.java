/*
 * Passes an item click from the video set com adapter to the com more dialog's listener as
 * onItemChange, with the view and position. The click is dropped when no listener is set.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.ui.adapter.VideoSetComDialogAdapter;

class VideoSetComMoreItemListener implements VideoSetComDialogAdapter.OnVideoSetComDialogAdapterListener {

	final VideoSetComMoreDialog dialog;

	VideoSetComMoreItemListener(VideoSetComMoreDialog videoSetComMoreDialog) {
		dialog = videoSetComMoreDialog;
	}

	@Override
	public void onClick(View item, int position) {
		if (dialog.listener != null) {
			dialog.listener.onItemChange(item, position);
		}
	}

}

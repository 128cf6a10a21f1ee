package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.adapter.VideoSetComDialogAdapter;

class VideoSetBottomMoreItemListener implements VideoSetComDialogAdapter.OnVideoSetComDialogAdapterListener {

	final VideoSetBottomMoreDialog dialog;

	VideoSetBottomMoreItemListener(VideoSetBottomMoreDialog videoSetBottomMoreDialog) {
		dialog = videoSetBottomMoreDialog;
	}

	@Override
	public void onClick(View item, int position) {
		if (dialog.listener != null) {
			// position must index dialog.cards, and that element must be a VideoSetCardComInfo or
			// the cast the compiler inserts throws. The dialog title is passed along.
			dialog.listener.onItemChange(dialog.cards.get(position),
					dialog.title);
		}
	}

}

/*
 * Handles a pick in the Vod menu child fragment inside the second menu dialog. It marks the chosen
 * vodId in the adapter and redraws, dismisses the dialog, and only then hands the card to the
 * listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.fragment.VodMenuChildFragment;

class VideoSetMenuDialog2ItemListener implements VodMenuChildFragment.OnVodMenuChildFragmentListener {


	final VideoSetMenuDialog2 dialog;

	VideoSetMenuDialog2ItemListener(VideoSetMenuDialog2 videoSetMenuDialog2) {
		dialog = videoSetMenuDialog2;
	}

	@Override
	public void onItemChange(VodMenuChildFragment menuFragment, View item,
							 VideoSetCardComInfo cardInfo) {

		dialog.adapter.setVodId(cardInfo.getVodId());
		dialog.adapter.notifyDataSetChanged();
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onItemClick(cardInfo);
		}
	}

}

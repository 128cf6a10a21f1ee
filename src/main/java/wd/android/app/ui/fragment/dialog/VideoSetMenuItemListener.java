/*
 * Turns a pick in the Vod menu child fragment into a call to the menu dialog's listener, unpacking
 * the card into vodId, title, share URL and image URL. Unlike the second menu dialog, it neither
 * updates an adapter nor dismisses.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.fragment.VodMenuChildFragment;

class VideoSetMenuItemListener implements VodMenuChildFragment.OnVodMenuChildFragmentListener {


	final VideoSetMenuDialog dialog;

	VideoSetMenuItemListener(VideoSetMenuDialog videoSetMenuDialog) {
		dialog = videoSetMenuDialog;
	}

	@Override
	public void onItemChange(VodMenuChildFragment menuFragment, View item,
							 VideoSetCardComInfo cardInfo) {
		if (dialog.listener != null) {
			dialog.listener.onItemClick(item,

					cardInfo.getVodId(), cardInfo.getTitle(), cardInfo.getShareUrl(), cardInfo.getImgUrl());
		}
	}

}

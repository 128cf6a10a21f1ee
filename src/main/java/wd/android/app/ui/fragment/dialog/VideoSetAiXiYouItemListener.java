/*
 * Relays an item click from the AiXiYou adapter to the more dialog's listener as onItemChange,
 * reordering the arguments from (view, bean, position) to (view, position, bean). Nothing happens
 * without a listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.ui.adapter.VideoSetAiXiYouDialogAdapter;

class VideoSetAiXiYouItemListener implements VideoSetAiXiYouDialogAdapter.OnVideoSetComDialogAdapterListener {

	final VideoSetAiXiYouMoreDialog dialog;

	VideoSetAiXiYouItemListener(VideoSetAiXiYouMoreDialog videoSetAiXiYouMoreDialog) {
		dialog = videoSetAiXiYouMoreDialog;
	}

	@Override
	public void onClick(View item, AxiyouVideoDataBean info, int position) {
		if (dialog.listener != null) {
			dialog.listener.onItemChange(item, position, info);
		}
	}

}

/*
 * Handles an item click in the first bottom remark list dialog. It stores the clicked item's live
 * URL in the adapter and redraws the list, then passes the position and item to the dialog's
 * listener, if one is set.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark1DialogAdapter;

class VideoHuDongBottomRemark1ItemListener implements VideoHuDongBottomRemark1DialogAdapter.OnVideoHuDongBottomRemark1DialogAdapterListener {

	final VideoHuDongBottomRemark1MoreDialog dialog;

	VideoHuDongBottomRemark1ItemListener(
			VideoHuDongBottomRemark1MoreDialog videoHuDongBottomRemark1MoreDialog) {
		dialog = videoHuDongBottomRemark1MoreDialog;
	}

	@Override
	public void onItemClick(int position, HuDongLiveListInfo info) {
		final String liveUrl = info.getLiveUrl();
		dialog.adapter.setLiveUrl(liveUrl);
		// The refresh comes after setLiveUrl so that rows rebind against the newly stored URL.
		dialog.adapter.notifyDataSetChanged();
		if (dialog.listener != null) {
			dialog.listener.onItemClick(position, info);
		}
	}

}

/*
 * Handles an item click in the second bottom remark list dialog. It saves the clicked item's live
 * URL on the adapter and refreshes the list, then reports the position and item to the listener,
 * if present.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark2DialogAdapter;

class VideoHuDongBottomRemark2ItemListener implements VideoHuDongBottomRemark2DialogAdapter.OnVideoHuDongBottomRemark2DialogAdapterListener {

	final VideoHuDongBottomRemark2MoreDialog dialog;

	VideoHuDongBottomRemark2ItemListener(
			VideoHuDongBottomRemark2MoreDialog videoHuDongBottomRemark2MoreDialog) {
		dialog = videoHuDongBottomRemark2MoreDialog;
	}

	@Override
	public void onItemClick(int position, HuDongLiveListInfo info) {
		final String liveUrl = info.getLiveUrl();
		dialog.adapter.setLiveUrl(liveUrl);
		// The notify must follow setLiveUrl, or the rows would keep showing the previously
		// selected URL.
		dialog.adapter.notifyDataSetChanged();
		if (dialog.listener != null) {
			dialog.listener.onItemClick(position, info);
		}
	}

}

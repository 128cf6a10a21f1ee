/*
 * Passes an item click from the first menu remark adapter straight to the dialog's listener, with
 * its position and item. Unlike the bottom dialogs, it leaves the adapter untouched, and a missing
 * listener drops the click.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongMenuRemark1DialogAdapter;

class VideoHuDongMenuRemark1ItemListener implements VideoHuDongMenuRemark1DialogAdapter.OnVideoHuDongMenuDialogAdapterListener {

	final VideoHuDongMenuRemark1Dialog dialog;

	VideoHuDongMenuRemark1ItemListener(VideoHuDongMenuRemark1Dialog videoHuDongMenuRemark1Dialog) {
		dialog = videoHuDongMenuRemark1Dialog;
	}

	@Override
	public void onItemClick(int position, HuDongLiveListInfo info) {
		if (dialog.listener != null) {
			dialog.listener.onItemClick(position, info);
		}
	}

}

/*
 * Forwards a click from the second menu remark adapter to the dialog's listener unchanged, as
 * position and item. No adapter state is updated here, and when no listener is set the click goes
 * nowhere.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongMenuRemark2DialogAdapter;

class VideoHuDongMenuRemark2ItemListener implements VideoHuDongMenuRemark2DialogAdapter.OnVideoHuDongMenuRemark2DialogAdapterListener {

	final VideoHuDongMenuRemark2Dialog dialog;

	VideoHuDongMenuRemark2ItemListener(
			VideoHuDongMenuRemark2Dialog videoHuDongMenuRemark2Dialog) {
		dialog = videoHuDongMenuRemark2Dialog;
	}

	@Override
	public void onItemClick(int position, HuDongLiveListInfo info) {
		if (dialog.listener != null) {
			dialog.listener.onItemClick(position, info);
		}
	}

}
